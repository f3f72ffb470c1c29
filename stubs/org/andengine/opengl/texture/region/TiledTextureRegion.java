// Stand-in for the engine's TiledTextureRegion, written from the game's callers; nothing is drawn.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Columns by rows of tiles from the given place; its width and height are one tile's.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mColumns, mRows;

	public TiledTextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTileWidth,
			float pTileHeight, int pColumns, int pRows) {
		super(pTexture, pTextureX, pTextureY, pTileWidth, pTileHeight);
		mColumns = pColumns;
		mRows = pRows;
	}

	public int getTileCount() {
		return mColumns * mRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, mTextureX, mTextureY, mWidth, mHeight, mColumns, mRows);
	}
}
