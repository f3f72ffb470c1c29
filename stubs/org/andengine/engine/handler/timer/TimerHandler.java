// Stand-in for the engine's TimerHandler with its maker's pause, resume and tag, written from the game's callers.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Calls back once its seconds have passed; with auto reset, again every time they pass. A paused
 * timer does not count.
 */
public class TimerHandler implements IUpdateHandler {
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mTimerSeconds, mTimerSecondsElapsed;
	private boolean mCallbackTriggered, mPaused;
	private int mTag;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mPaused || mCallbackTriggered)
			return;
		mTimerSecondsElapsed += pSecondsElapsed;
		if (!mAutoReset) {
			if (mTimerSecondsElapsed >= mTimerSeconds) {
				mCallbackTriggered = true;
				mTimerCallback.onTimePassed(this);
			}
			return;
		}
		while (mTimerSeconds > 0 && mTimerSecondsElapsed >= mTimerSeconds) {
			mTimerSecondsElapsed -= mTimerSeconds;
			mTimerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mCallbackTriggered = false;
		mTimerSecondsElapsed = 0;
	}

	public void setTimerSeconds(float pTimerSeconds) {
		mTimerSeconds = pTimerSeconds;
	}

	public void PauseTimer() {
		mPaused = true;
	}

	public void ResumeTimer() {
		mPaused = false;
	}

	public void setTag(int pTag) {
		mTag = pTag;
	}

	public int getTag() {
		return mTag;
	}
}
