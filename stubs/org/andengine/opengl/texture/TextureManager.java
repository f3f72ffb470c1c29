// Stand-in for the engine's TextureManager, written from the game's callers; nothing is drawn.
package org.andengine.opengl.texture;

public class TextureManager {
}
