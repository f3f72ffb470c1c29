/*
 * An animated power-up sprite that plays either a magnet animation on tiles 0 to 9 or a rocket
 * animation on tiles 10 to 19, and records which one it shows through state using the MAGNET and
 * ROCKET codes.
 */
package com.ralmero.sonicbees;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bonus extends AnimatedSprite {

	public static int MAGNET = 1;
	public static int ROCKET = 2;
	public static int NORMAL = 3;
	private int state;


	public Bonus(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		
	}
	public void showMagnet() {
		// Nine frames of 120 ms make a 1080 ms pass; the tenth frame has a zero duration.
		this.animate(new long[]{120,120,120,120,120,120,120,120,120,0}, new int[]{0,1,2,3,4,5,6,7,8,9});
		setState(MAGNET);
	}

	public void showRocket() {
		this.animate(new long[]{110,110,110,110,110,110,110,110,110,0}, new int[]{10,11,12,13,14,15,16,17,18,19});
		setState(ROCKET);
	}

	public void setState(int type) {
		state = type;
	}

	public int getState() {

		return state;
	}


	}
