// Stand-in for the engine's LoopModifier, written from the game's callers; nothing is drawn.
package org.andengine.util.modifier;

/**
 * Runs its modifier the loop count times (LOOP_CONTINUOUS: forever), resetting it between loops.
 */
public class LoopModifier<T> implements IModifier<T> {
	public static final int LOOP_CONTINUOUS = -1;

	private final IModifier<T> mModifier;
	private final int mLoopCount;
	private final IModifierListener<T> mListener;
	private final ILoopModifierListener<T> mLoopListener;
	private int mLoop;
	private boolean mStarted, mFinished;

	public LoopModifier(IModifier<T> pModifier, int pLoopCount, IModifierListener<T> pListener,
			ILoopModifierListener<T> pLoopListener) {
		mModifier = pModifier;
		mLoopCount = pLoopCount;
		mListener = pListener;
		mLoopListener = pLoopListener;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, T pItem) {
		if (mFinished)
			return 0;
		if (!mStarted) {
			mStarted = true;
			if (mListener != null)
				mListener.onModifierStarted(this, pItem);
			if (mLoopListener != null)
				mLoopListener.onLoopStarted(this, 0, mLoopCount);
		}
		float used = 0;
		// Unlike the engine's LoopModifier, which ends an update as soon as the wrapped modifier
		// finishes a loop, this stub resets it and goes on into the next loop with the seconds
		// that are left.
		while (!mFinished) {
			float u = mModifier.onUpdate(pSecondsElapsed - used, pItem);
			used += u;
			if (!mModifier.isFinished())
				break;
			if (mLoopListener != null)
				mLoopListener.onLoopFinished(this, mLoop, mLoopCount);
			if (++mLoop == mLoopCount) {
				mFinished = true;
				if (mListener != null)
					mListener.onModifierFinished(this, pItem);
			} else {
				mModifier.reset();
				if (mLoopListener != null)
					mLoopListener.onLoopStarted(this, mLoop, mLoopCount);
				if (u == 0)
					break;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mStarted = mFinished = false;
		mModifier.reset();
	}

	public interface ILoopModifierListener<T> {
		void onLoopStarted(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);

		void onLoopFinished(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
	}
}
