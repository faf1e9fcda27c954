/*
 * Builds an IntElement for each x from -10000 to 9999 and visits all its parts, so getElementAt
 * prints each one.
 */
package com.pelbelor.math;

import com.pelbelor.math.element.Element;
import com.pelbelor.math.element.ElementFactory;

public class Main {

	public static void main(String[] args) {
		for(int x=-10000; x<10000; x++){
			Element i = ElementFactory.buildIntElement(x);
			int l = i.elementsLength();
			for(int j=0; j<l; j++){
				i.getElementAt(j);
			}
		}
	}
}
