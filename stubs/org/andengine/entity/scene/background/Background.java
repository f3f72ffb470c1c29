// Stand-in for the engine's Background, written from the game's callers; nothing is drawn.
package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;

public class Background implements IUpdateHandler {
	public Background(float pRed, float pGreen, float pBlue) {
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
