/*
 * A pooled obstacle sprite that carries an optional physics body and hands itself back to its
 * PoolHurdle when it is detached from the scene.
 */
package com.ralmero.sonicbees;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.ralmero.sonicbees.pools.PoolHurdle;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Hurdle extends MainSprite {
	private Body body=null;
	private BodyDef bodyDef=null;
	public boolean isLast=false;
	public boolean isChecked = false;

	PoolHurdle pool;
	public Hurdle(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,PoolHurdle pool_) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		pool=pool_;
		isChecked = false;
	}
	
	public void setBody(Body body_){
		// Stores the hurdle as the body's user data, so collision code holding the body can find
		// it; null only clears the reference.
		body=body_;
		if(body_!=null)
		body.setUserData(this);
	}
	
	public Body getBody(){
		return this.body;
	}
	
	public void setBodyDef(BodyDef bodyDef){
		this.bodyDef=bodyDef;
	}
	
	public BodyDef getBodyDef(){
		return this.bodyDef;
	}
	
	@Override
	public void setType(int type){
		super.setType(type);
	}
	
	@Override
	public int getType(){
		return super.getType();
	}
	
	@Override
	public void onDetached() {
		pool.recyclePoolItem(this);
		super.onDetached();
	}
}
