// Stand-in for the engine's RectangularShape, written from the game's callers; nothing is drawn.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * A sized entity; its scale centre starts at its middle.
 */
public abstract class RectangularShape extends Entity implements IAreaShape {
	private float mWidth, mHeight;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return mWidth * getScaleX();
	}

	public float getHeightScaled() {
		return mHeight * getScaleY();
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public boolean contains(float pX, float pY) {
		float[] p = convertSceneToLocalCoordinates(pX, pY);
		return p[0] >= 0 && p[0] <= mWidth && p[1] >= 0 && p[1] <= mHeight;
	}

	/**
	 * Whether the axis-aligned scaled bounds of both overlap, in scene coordinates.
	 */
	public boolean collidesWith(IAreaShape pOther) {
		float[] a = sceneBounds(this), b = sceneBounds(pOther);
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	private static float[] sceneBounds(IAreaShape pShape) {
		float[] p = pShape.convertLocalToSceneCoordinates(0, 0);
		float[] q = pShape.convertLocalToSceneCoordinates(pShape.getWidth(), pShape.getHeight());
		return new float[] { Math.min(p[0], q[0]), Math.min(p[1], q[1]), Math.max(p[0], q[0]), Math.max(p[1], q[1]) };
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
