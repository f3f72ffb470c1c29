/*
 * Integer ids 0 to 4 for grass, mushroom and thorn textures and their flipped variants.
 */
package com.ralmero.sonicbees;

public interface Textures {
	public static final int JUNGLEGRASS_ID = 0;
	public static final int MUSHROOM_ID = 1;
	public static final int MUSHROOMFLIPY_ID = 2;
	public static final int THORN_ID = 3;
	public static final int THORNFLIPYFLIPX_ID = 4;
}
