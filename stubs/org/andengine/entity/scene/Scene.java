// Stand-in for the engine's Scene, written from the game's callers; nothing is drawn.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of the entities the engine updates, with touch areas and a touch listener.
 */
public class Scene extends Entity {
	private final ArrayList<IAreaShape> mTouchAreas = new ArrayList<IAreaShape>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private IAreaShape mBoundTouchArea;
	private Background mBackground;

	public void registerTouchArea(IAreaShape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(IAreaShape pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * When on, MOVE and UP go first to the area that took the DOWN, even off its bounds.
	 */
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	/**
	 * Offers the touch (in scene coordinates) to the touch areas whose scaled bounds hold it,
	 * last registered first, attached or not, until one returns true; else to the listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		int action = pSceneTouchEvent.getAction();
		IAreaShape bound = mBoundTouchArea;
		if (action != TouchEvent.ACTION_MOVE)
			mBoundTouchArea = null;
		if (bound != null && action != TouchEvent.ACTION_DOWN && touch(bound, pSceneTouchEvent))
			return true;
		ArrayList<IAreaShape> areas = new ArrayList<IAreaShape>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			IAreaShape area = areas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touch(area, pSceneTouchEvent)) {
				if (action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDownEnabled)
					mBoundTouchArea = area;
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean touch(IAreaShape pArea, TouchEvent pSceneTouchEvent) {
		float[] p = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pArea.onAreaTouched(pSceneTouchEvent, p[0], p[1]);
	}
}
