// Stand-in for the engine's audio base, written from the game's callers; nothing is played.
package org.andengine.audio;

/**
 * Keeps what was last done to a sound or music, where a test can read it.
 */
public abstract class BaseAudioEntity {
	private boolean mPlaying, mLooping;
	private int mPlayCount;

	public void play() {
		mPlaying = true;
		mPlayCount++;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	/**
	 * How many times play() was called.
	 */
	public int getPlayCount() {
		return mPlayCount;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}
}
