// Stand-in for the engine's ScreenOrientation, written from the game's callers; nothing is drawn.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
