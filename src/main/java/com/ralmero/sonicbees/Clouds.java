/*
 * A background cloud that drifts left and wraps back to the right edge of the screen.
 */
package com.ralmero.sonicbees;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Clouds extends Sprite{
	
	public Clouds(float pX, float pY, TextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Moves 0.5 units per update regardless of pSecondsElapsed, so drift speed follows the
		// frame rate.
		setPosition((float) (getX()-0.5), getY());
		// wrap around to the right edge once fully off screen
		if(getX()+getWidthScaled()<0)
		{
			// A 200-wide cloud resets once x drops below -200.
			setPosition(StartingActivity.CAMERA_WIDTH, getY());
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
