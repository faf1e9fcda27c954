/*
 * Makes a multiplication problem a * b = with answer a*b, using the same digit-count tables and
 * [filter/2, filter) draws as division. onCreate must run before buildElements or answer, which
 * are null until then; each call replaces both.
 */
package com.pelbelor.math.equations;

import com.pelbelor.math.element.Element;
import com.pelbelor.math.element.ElementFactory;
import com.pelbelor.math.element.Sign;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MultiStrategy implements Strategy {
	public static final int[] LENGTH1 = new int[]{1, 2, 2, 3};
	public static final int[] LENGTH2 = new int[]{1, 1, 2, 2};

	private List<Element> elements = null;
	private int paramLength = 0;
	private Element answer = null;
	private Random random = null;

	public MultiStrategy(int _paramLength, Random r) {
		random = r;
		paramLength = _paramLength;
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
		elements = new ArrayList<Element>(4);

		int filter1 = 1;
		// paramLength 1 to 4 uses index paramLength-1, values above 4 use index 2, and values
		// below 1 throw; e.g. 3 gives filters 100 and 100, so both factors lie in 50..99 and the
		// answer lies in 2500..9801.
		int l = LENGTH1[paramLength <= LENGTH1.length ? (paramLength-1) : LENGTH1.length-2];
		for(int i=0; i<l; i++) filter1 *= 10;
		int filter2 = 1;
		l = LENGTH2[paramLength <= LENGTH2.length ? (paramLength-1) : LENGTH2.length-2];
		for(int i=0; i<l; i++) filter2 *= 10;
		int firstParam = buildParam(filter1);
		int secondParam = buildParam(filter2);

		elements.add(ElementFactory.buildIntElement(firstParam));
		elements.add(ElementFactory.buildSign(Sign.MULTI));
		elements.add(ElementFactory.buildIntElement(secondParam));
		elements.add(ElementFactory.buildSign(Sign.EQUAL));

		answer = ElementFactory.buildIntElement(firstParam*secondParam);
	}

	// random value in [filter/2, filter)
	private int buildParam(int filter){
		return random.nextInt(filter/2) + (filter/2) ;
	}
}
