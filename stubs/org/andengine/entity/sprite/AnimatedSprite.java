// Stand-in for the engine's AnimatedSprite, written from the game's callers; nothing is drawn.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite of one tile of its tiled region, whose animation steps through tiles on update. A loop
 * count of 0 plays once; LOOP_CONTINUOUS never ends.
 */
public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUS = -1;

	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mDurations;
	private int[] mFrames;
	private int mFrame, mLoopCount, mRemainingLoopCount;
	private float mProgress;
	private boolean mRunning, mStartedFired;
	private IAnimationListener mListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getTileCount() {
		return mTileCount;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	public boolean isAnimationRunning() {
		return mRunning;
	}

	public void stopAnimation() {
		mRunning = false;
	}

	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, LOOP_CONTINUOUS, null);
	}

	public void animate(long pFrameDurationEach, IAnimationListener pAnimationListener) {
		animate(pFrameDurationEach, LOOP_CONTINUOUS, pAnimationListener);
	}

	public void animate(long pFrameDurationEach, int pLoopCount, IAnimationListener pAnimationListener) {
		long[] durations = new long[mTileCount];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, mTileCount - 1, pLoopCount, pAnimationListener);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	private void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount,
			IAnimationListener pAnimationListener) {
		int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++)
			frames[i] = pFirstTileIndex + i;
		animate(pFrameDurations, frames, pLoopCount, pAnimationListener);
	}

	public void animate(long[] pFrameDurations, int[] pFrames) {
		animate(pFrameDurations, pFrames, LOOP_CONTINUOUS, null);
	}

	/**
	 * No length check is made here, unlike AndEngine, which rejects frame durations whose count
	 * differs from the frames' with an IllegalArgumentException.
	 */
	public void animate(long[] pFrameDurations, int[] pFrames, int pLoopCount, IAnimationListener pAnimationListener) {
		mDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopCount = mRemainingLoopCount = pLoopCount;
		mListener = pAnimationListener;
		mFrame = 0;
		mProgress = 0;
		mStartedFired = false;
		mRunning = true;
		setCurrentTileIndex(mFrames[0]);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mRunning)
			return;
		if (!mStartedFired) {
			mStartedFired = true;
			if (mListener != null)
				mListener.onAnimationStarted(this, mLoopCount);
		}
		mProgress += pSecondsElapsed * 1000;
		while (mRunning && mProgress >= mDurations[mFrame]) {
			mProgress -= mDurations[mFrame];
			int old = mFrame;
			if (++mFrame == mFrames.length) {
				if (mRemainingLoopCount == 0) {
					mFrame = old;
					mRunning = false;
					if (mListener != null)
						mListener.onAnimationFinished(this);
					return;
				}
				if (mRemainingLoopCount > 0)
					mRemainingLoopCount--;
				mFrame = 0;
				if (mListener != null)
					mListener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
			}
			setCurrentTileIndex(mFrames[mFrame]);
			if (mListener != null)
				mListener.onAnimationFrameChanged(this, old, mFrame);
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
