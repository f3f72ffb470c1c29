// Stand-in for the engine's ITiledTextureRegion, written from the game's callers; nothing is drawn.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
