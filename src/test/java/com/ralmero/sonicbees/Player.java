package com.ralmero.sonicbees;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * Plays the game as a player does: touches go through the surface view, time passes on the main
 * looper's clock, which drives the engine.
 */
final class Player {
	private Player() {
	}

	/** Lets the given seconds of game time pass. */
	static void play(double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** Sends one touch at a point in the 960 by 540 scene through the surface view. */
	static void touch(SimpleLayoutGameActivity pActivity, int pAction, float pSceneX, float pSceneY) {
		View view = pActivity.findViewById(R.id.xmllayoutRenderSurfaceView);
		float x = view.getWidth() > 0 ? pSceneX * view.getWidth() / 960 : pSceneX;
		float y = view.getHeight() > 0 ? pSceneY * view.getHeight() / 540 : pSceneY;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Presses and releases a scene point. */
	static void tap(SimpleLayoutGameActivity pActivity, float pSceneX, float pSceneY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pSceneX, pSceneY);
		touch(pActivity, MotionEvent.ACTION_UP, pSceneX, pSceneY);
	}

	/** Presses and releases the middle of a shape, wherever it is in the scene. */
	static void tap(SimpleLayoutGameActivity pActivity, IAreaShape pShape) {
		float[] p = centre(pShape);
		tap(pActivity, p[0], p[1]);
	}

	static float[] centre(IAreaShape pShape) {
		return pShape.convertLocalToSceneCoordinates(pShape.getWidth() / 2, pShape.getHeight() / 2);
	}
}
