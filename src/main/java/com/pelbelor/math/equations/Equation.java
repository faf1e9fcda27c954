/*
 * Holds one generated problem: the elements to show and the answer element.
 */
package com.pelbelor.math.equations;

import com.pelbelor.math.element.Element;

import java.util.List;

public class Equation {
	private List<Element> elements = null;
	private Element answer = null;

	public Element getElementAt(int index){
		return elements.get(index);
	}
	public int length(){
		return elements.size();
	}
	public Element answer(){
		return this.answer;
	}
	
	/**
	 * Runs the strategy's onCreate first, because its getters only return values after it; the
	 * stored list is the strategy's own list, not a copy.
	 */
	public static Equation create(Strategy s){
		Equation e = new Equation();
		s.onCreate();
		e.elements = s.buildElements();
		e.answer   = s.answer();
		return e;
	}

}
