/*
 * Operator character element; ElementFactory.buildSign caches one instance per character, so signs
 * from it can be compared by identity.
 */
package com.pelbelor.math.element;

public class Sign implements Element {
	public static final char MULTI = '*';
	public static final char DIVID = '/';
	public static final char EQUAL = '=';
	public static final char PLUS  = '+';
	public static final char SUB   = '-';

	
	private Character sign = null;
	
	Sign(Character s){
		sign = s;
	}
	
	public char getCharVal(){
		return sign;
	}

	@Override
	public int length() {
		return 1;
	}

	@Override
	public Element getElementAt(int index) {
		return index == 0 ? this : null;
	}
	@Override
	public int getIntVal() {
		// Returns the character's code, e.g. '+' yields 43.
		return (int)sign;
	}
	@Override
	public String getStringVal() {
		return sign+"";
	}
	@Override
	public int elementsLength() {
		return 1;
	}
}
