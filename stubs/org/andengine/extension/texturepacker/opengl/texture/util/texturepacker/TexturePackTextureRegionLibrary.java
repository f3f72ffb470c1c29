// Stand-in for the engine's texture-pack region library: a pack's regions by their ids.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TextureRegion> mRegions = new HashMap<Integer, TextureRegion>();

	void put(final int pID, final TextureRegion pTextureRegion) {
		this.mRegions.put(pID, pTextureRegion);
	}

	/**
	 * The region with that id, or null when the pack has none.
	 */
	public TextureRegion get(final int pID) {
		return this.mRegions.get(pID);
	}
}
