// Stand-in for the engine's entity modifier base, written from the game's callers; nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves one or two values from their start to their end over its duration, through its easing
 * (linear without one), and tells its listener when it starts and finishes.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration, mFrom1, mTo1, mFrom2, mTo2;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(float pDuration, float pFrom1, float pTo1, float pFrom2, float pTo2,
			IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFrom1 = pFrom1;
		mTo1 = pTo1;
		mFrom2 = pFrom2;
		mTo2 = pTo2;
		mListener = pListener;
		mEaseFunction = pEaseFunction;
	}

	protected abstract void onSetValues(IEntity pEntity, float pValue1, float pValue2);

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished)
			return 0;
		if (!mStarted) {
			mStarted = true;
			if (mListener != null)
				mListener.onModifierStarted(this, pEntity);
		}
		float left = mDuration - mSecondsElapsed;
		mFinished = pSecondsElapsed >= left;
		mSecondsElapsed = mFinished ? mDuration : mSecondsElapsed + pSecondsElapsed;
		float p = mDuration == 0 ? 1
				: mEaseFunction == null ? mSecondsElapsed / mDuration
				: mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValues(pEntity, mFrom1 + (mTo1 - mFrom1) * p, mFrom2 + (mTo2 - mFrom2) * p);
		if (mFinished && mListener != null)
			mListener.onModifierFinished(this, pEntity);
		return mFinished ? left : pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = mFinished = false;
	}
}
