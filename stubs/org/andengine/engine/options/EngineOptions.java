// Stand-in for the engine's EngineOptions and its audio and render options, written from the game's callers; nothing is drawn.
package org.andengine.engine.options;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final ZoomCamera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private WakeLockOptions mWakeLockOptions;

	/**
	 * This stub ignores the resolution policy, unlike AndEngine's EngineOptions, which keeps it
	 * for sizing the render surface.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			FillResolutionPolicy pResolutionPolicy, ZoomCamera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mCamera = pCamera;
	}

	public ZoomCamera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
		mWakeLockOptions = pWakeLockOptions;
		return this;
	}

	public static class AudioOptions {
		private boolean mNeedsSound, mNeedsMusic;

		public AudioOptions setNeedsSound(boolean pNeedsSound) {
			mNeedsSound = pNeedsSound;
			return this;
		}

		public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
			mNeedsMusic = pNeedsMusic;
			return this;
		}
	}

	public static class RenderOptions {
		private boolean mDithering;

		public RenderOptions setDithering(boolean pDithering) {
			mDithering = pDithering;
			return this;
		}
	}
}
