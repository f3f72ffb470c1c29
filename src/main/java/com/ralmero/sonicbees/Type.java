/*
 * Codes 1 to 7 for obstacle and scenery kinds, held as static but non-final ints.
 */
package com.ralmero.sonicbees;

public class Type {
	public static int HURDLE_UP = 1;
	public static int HURDLE_DOWN = 2;
	public static int BIGTREE = 3;
	public static int BLACKHR = 4;
	public static int FLOWER = 5;
	public static int MUSHROOM = 6;
	public static int THORN = 7;

}
