// Stand-in for the engine's IUpdateHandler, written from the game's callers; nothing is drawn.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
