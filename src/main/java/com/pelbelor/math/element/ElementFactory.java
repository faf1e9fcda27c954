/*
 * Static factory with one shared instance that holds cached elements: ten prebuilt digits, and one
 * Sign per character made on first request; integers are built fresh on each call.
 */
package com.pelbelor.math.element;

import java.util.HashMap;
import java.util.Map;

public class ElementFactory {

	private static ElementFactory fac = new ElementFactory();

	private Map<Character, Sign> signs;
	private DigitElement[]    digits;

	private ElementFactory(){
		signs = new HashMap<Character, Sign>();
		digits = new DigitElement[10];
		for(int i=0; i<digits.length; i++){
			digits[i] = new DigitElement(i);
		}
	}

	public static Sign buildSign(Character sign){
		if(fac.signs.containsKey(sign)){
			return fac.signs.get(sign);
		}else{
			Sign s = new Sign(sign);
			fac.signs.put(sign, s);
			return s;
		}
	}

	public static Element buildIntElement(int integer){
		return new IntElement(integer);
	}

	public static Element buildDigitElement(int d){
		// Values outside 0..9 give null, e.g. 10 has no cached digit.
		return (d >= 0 && d <= 9) ? fac.digits[d] : null;
	}
}
