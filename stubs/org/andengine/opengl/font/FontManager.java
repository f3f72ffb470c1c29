// Stand-in for the engine's FontManager, written from the game's callers; nothing is drawn.
package org.andengine.opengl.font;

public class FontManager {
}
