/*
 * Pairs an objective's text with a flag saying whether it is given.
 */
package com.ralmero.sonicbees;

public class ObjectiveStrings {
	String mText;
	boolean isGiven;
	public ObjectiveStrings(String text, boolean given) {
		mText=text;
		isGiven=given;
	}
	
}
