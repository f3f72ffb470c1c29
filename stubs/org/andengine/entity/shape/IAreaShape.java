// Stand-in for the engine's IAreaShape, written from the game's callers; nothing is drawn.
package org.andengine.entity.shape;

import org.andengine.input.touch.TouchEvent;

public interface IAreaShape extends IShape {
	float getWidth();

	float getHeight();

	float getWidthScaled();

	float getHeightScaled();

	void setSize(float pWidth, float pHeight);

	/**
	 * Whether the scene point lies within the scaled bounds.
	 */
	boolean contains(float pX, float pY);

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
