/*
 * A sprite that also carries an integer type tag. setType stores the tag and getType returns it
 * unchanged, and it stays 0 until it is set.
 */
package com.ralmero.sonicbees;

import org.andengine.entity.sprite.CustomSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MainSprite extends CustomSprite {

	private int type;

	
	public MainSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}


	public void setType(int type) {

		this.type = type;
	}


	public int getType() {

		return type;
	}
	
	
}
