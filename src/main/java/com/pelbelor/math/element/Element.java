/*
 * Piece of an equation, such as a number, digit or sign, with indexed parts.
 */
package com.pelbelor.math.element;

public interface Element {
	int length();
	int elementsLength();
	Element getElementAt(int index);
	int getIntVal();
	String getStringVal();
}
