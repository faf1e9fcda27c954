/*
 * Makes a subtraction problem a - b = whose answer is never negative; each number has at most
 * paramLength digits, and onCreate must run before the getters.
 */
package com.pelbelor.math.equations;

import com.pelbelor.math.element.Element;
import com.pelbelor.math.element.ElementFactory;
import com.pelbelor.math.element.Sign;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SubStrategy implements Strategy {

	private List<Element> elements = null;
	private Element answer = null;
	private int paramLength = 0;
	private Random random;

	public SubStrategy(int _paramLength, Random r){
		paramLength = _paramLength;
		random = r;
	}

	@Override
	public List<Element> buildElements() {
		return this.elements;
	}
	@Override
	public Element answer() {
		return this.answer;
	}

	@Override
	public void onCreate() {
		int filter = 1;

		elements = new ArrayList<Element>(4);
		for(int i=0; i<paramLength; i++) filter *= 10;
		// Remainders are flipped to non-negative, giving values in [0, 10^paramLength).
		int firstParam = random.nextInt() % filter;
		if(firstParam < 0) firstParam = -firstParam;
		int secondParam = random.nextInt() % filter;
		if(secondParam < 0) secondParam = -secondParam;

		// The swap puts the larger number first, e.g. 37 and 82 become 82 - 37 with answer 45.
		if(firstParam < secondParam){
			int tmp = firstParam;
			firstParam = secondParam;
			secondParam = tmp;
		}
		elements.add(ElementFactory.buildIntElement(firstParam));
		elements.add(ElementFactory.buildSign(Sign.SUB));
		elements.add(ElementFactory.buildIntElement(secondParam));
		elements.add(ElementFactory.buildSign(Sign.EQUAL));

		answer = ElementFactory.buildIntElement(firstParam-secondParam);
	}

}
