/*
 * Integer ids 0 to 6, one for each of the seven hurdle kinds.
 */
package com.ralmero.sonicbees;

public interface HurdlesTextures {
	public static final int BIGTREE_ID=0;
	public static final int BLACKHR_ID=1;
	public static final int DOWN_ID=2;
	public static final int JUNGLEGRASS_ID=3;
	public static final int MUSHROOM_ID=4;
	public static final int THORN_ID=5;
	public static final int UP_ID=6;
}
