/*
 * One decimal digit as an element; ElementFactory prebuilds the ten instances and hands out the
 * shared ones.
 */
package com.pelbelor.math.element;

public class DigitElement implements Element {
	private int val = 0;

	DigitElement(int v){
		val = v;
	}

	public int getVal() {
		return val;
	}

	public String toString(){
		return val+"";
	}

	@Override
	public int length() {
		return 1;
	}

	/**
	 * Has no parts, so index 0 gives the element itself and any other index gives null.
	 */
	@Override
	public Element getElementAt(int index) {
		return index == 0 ? this : null;
	}
	@Override
	public int getIntVal() {
		return val;
	}
	@Override
	public String getStringVal() {
		return val+"";
	}
	@Override
	public int elementsLength() {
		return 1;
	}

}
