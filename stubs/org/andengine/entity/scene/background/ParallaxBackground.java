// Stand-in for the engine's ParallaxBackground with its maker's four-argument ParallaxEntity, written from the game's callers; nothing is drawn.
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.shape.IAreaShape;

public class ParallaxBackground extends Background {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	/**
	 * A layer that scrolls by its factor times the parallax value, drawn at the given size.
	 */
	public static class ParallaxEntity {
		final float mParallaxFactor, mWidth, mHeight;
		final IAreaShape mAreaShape;

		public ParallaxEntity(float pParallaxFactor, IAreaShape pAreaShape, float pWidth, float pHeight) {
			mParallaxFactor = pParallaxFactor;
			mAreaShape = pAreaShape;
			mWidth = pWidth;
			mHeight = pHeight;
		}
	}
}
