// Stand-in for the engine's WakeLockOptions, written from the game's callers; nothing is drawn.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
