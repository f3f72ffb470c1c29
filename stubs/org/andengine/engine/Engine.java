// Stand-in for the engine's Engine, written from the game's callers; nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ticks on the main Looper about every 1/60 s while started, with the elapsed time from
 * SystemClock. A tick runs the runOnUpdateThread queue, the update handlers, then the scene.
 * Touches on the surface view are mapped from the view's size to the camera's.
 */
public class Engine implements View.OnTouchListener {
	private final EngineOptions mEngineOptions;
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// Posted first, so stop() inside the tick removes it and start() cannot double it.
			mHandler.postDelayed(this, 1000 / 60);
			long now = SystemClock.uptimeMillis();
			float elapsed = (now - mLastTick) / 1000f;
			mLastTick = now;
			onUpdate(elapsed);
		}
	};
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, 1000 / 60);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(float pSecondsElapsed) {
		ArrayList<Runnable> runnables = new ArrayList<Runnable>(mRunnables);
		mRunnables.clear();
		for (Runnable r : runnables)
			r.run();
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		if (mScene != null)
			mScene.onUpdate(pSecondsElapsed);
	}

	/**
	 * A new scene is told onAttached (and the old one onDetached), so a scene can refresh itself
	 * each time it is shown.
	 */
	public void setScene(Scene pScene) {
		Scene old = mScene;
		if (pScene == old)
			return;
		mScene = pScene;
		if (old != null)
			old.onDetached();
		if (pScene != null)
			pScene.onAttached();
	}

	public Scene getScene() {
		return mScene;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/**
	 * Runs at the start of the next tick.
	 */
	public void runOnUpdateThread(Runnable pRunnable) {
		mRunnables.add(pRunnable);
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (mScene != null) {
			ZoomCamera camera = mEngineOptions.getCamera();
			float w = pView.getWidth(), h = pView.getHeight();
			mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(),
					w > 0 ? pEvent.getX() * camera.getWidth() / w : pEvent.getX(),
					h > 0 ? pEvent.getY() * camera.getHeight() / h : pEvent.getY()));
		}
		return true;
	}
}
