// Stand-in for the engine's AutoParallaxBackground with its maker's pause, resume and getter, written from the game's callers; nothing is drawn.
package org.andengine.entity.scene.background;

/**
 * Moves the parallax value by its change per second on each update, unless paused.
 */
public class AutoParallaxBackground extends ParallaxBackground {
	private float mParallaxChangePerSecond;
	private boolean mPaused;

	public AutoParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void setParallaxChangePerSecond(float pParallaxChangePerSecond) {
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public float getParallaxChangePerSecond() {
		return mParallaxChangePerSecond;
	}

	public void pauseParralax() {
		mPaused = true;
	}

	public void resumeParralax() {
		mPaused = false;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mPaused)
			mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
	}
}
