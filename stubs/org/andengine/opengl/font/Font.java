// Stand-in for the engine's Font, written from the game's callers; nothing is drawn.
package org.andengine.opengl.font;

public class Font {
	public void load() {
	}
}
