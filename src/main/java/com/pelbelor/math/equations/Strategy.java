/*
 * Problem generator: onCreate draws a problem, then the getters return it.
 */
package com.pelbelor.math.equations;

import com.pelbelor.math.element.Element;

import java.util.List;

public interface Strategy {
	void onCreate();
	List<Element> buildElements();
	Element answer();
}
