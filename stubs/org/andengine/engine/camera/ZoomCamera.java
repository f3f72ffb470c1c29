// Stand-in for the engine's ZoomCamera, written from the game's callers; nothing is drawn.
package org.andengine.engine.camera;

public class ZoomCamera {
	private final float mWidth, mHeight;

	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
