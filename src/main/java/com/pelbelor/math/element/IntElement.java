/*
 * Splits an integer into a leading minus Sign if it is negative, then one cached DigitElement per
 * decimal digit, most significant first.
 */
package com.pelbelor.math.element;

import com.pelbelor.math.U;

import java.util.LinkedList;
import java.util.List;

public class IntElement implements Element {
	private int val = 0;
	private List<Element> elements = null;
	private int length;


	IntElement(int v){
		val = v;

		elements = new LinkedList<Element>();
		length   = U.getLength(v);
		if(v < 0){
			elements.add(ElementFactory.buildSign('-'));
		}

		int d = (v>0) ? v : -v;
		// filter starts at 10^(length-1); e.g. -305 has length 3 and filter 100, yielding digits
		// 3, 0, 5 after the sign, so elementsLength is 4 and length is 3.
		int filter = 1;
		for(int i=0; i<length-1; i++) filter *= 10;
		for(int c=length; c>0; c--){
			elements.add(ElementFactory.buildDigitElement(d/filter));
			d %= filter;
			filter = filter/10;
		}
	}

	@Override
	public int length() {
		return length;
	}

	@Override
	public Element getElementAt(int index) {
		// Prints a trace line on every call; an index past elementsLength throws.
		System.out.println("IntElement    val:"+val+"   index:"+index+"   length:"+length);
		return elements.get(index);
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
		return elements.size();
	}

}
