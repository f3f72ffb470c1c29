/*
 * A pooled animated flower that the bee can pull in. While the bee has a magnet or rocket, each
 * update moves a flower in range a fixed step toward the bee's centre and drags its physics body
 * along. Tag 0 marks an active flower and tag 1 one that has been detached and returned to its
 * pool; reset sets it back to 0.
 */
package com.ralmero.sonicbees;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.ralmero.sonicbees.pools.PoolFlower;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Flower extends AnimatedSprite {
	private Body body=null;
	private BodyDef bodyDef=null;
	private int type;
	/**
	 * Set once a flower starts being pulled and never cleared here. The pull therefore continues
	 * after the power-up ends, using the last increment and range, unless the bee is in COLLIDE
	 * state.
	 */
	boolean flag_finishMe=false;
	int increment=7;
	int range=250;
	public boolean isLast=false;
	public boolean isChecked = false;
	PoolFlower pool;
	int speed;
	GamePlay mainActivity;
	/**
	 * Must be set with setBee before the first update, because onManagedUpdate reads the bee's
	 * state on every call.
	 */
	Bee bee;
	Sound mSound;
	public Flower(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,PoolFlower pool_,GamePlay activity,Sound snd) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		pool=pool_;
		mainActivity=activity;
		this.setTag(0);
		isChecked = false;
		mSound = snd;
	}
	
	public void setType(int type){
		this.type=type;
	}
	
	public int getType(){
		return this.type;
	}
	
	public void setBody(Body body_){
		// Stores the flower as the body's user data, so code holding only the body can reach this
		// flower.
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
	
	public void setBee(Bee bee){
		this.bee=bee;
	}
	
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(this.getTag()==1)
			super.onManagedUpdate(pSecondsElapsed);
		
		// pull the flower towards the bee while a magnet or rocket is active
		if(((bee.getState()==Bee.MAGNET)||(bee.getState()==Bee.ROCKET)||(flag_finishMe==true))&&(bee.getState() != Bee.COLLIDE)){
			float dx,dy,incx,incy,temp;

			if(bee.getState()==Bee.MAGNET){
				increment=8;
				range=250;
			}
			else if(bee.getState()==Bee.ROCKET){
				increment=18;
				range=500;
			}
			
			if((this.getX()<=(bee.getX()+range))&&(this.getTag()==0)){
				flag_finishMe=true;
				dy=bee.getY()+bee.getHeightScaled()/2-this.getY();
				dx=bee.getX()+bee.getWidthScaled()/2-this.getX();
				temp=1;
				// Divides by the larger axis distance, so that axis moves exactly `increment`
				// pixels. For example, dx = 100, dy = 50 gives steps of 8 and 4 under MAGNET. At
				// the bee's centre both are 0 and the flower stays put.
				if(Math.abs(dy)>Math.abs(dx))
					temp=Math.abs(dy);
				else if(dx!=0)
					temp=Math.abs(dx);	
					
				
				incx=dx/temp;
				incy=dy/temp;
				
				this.setPosition((this.getX()+increment*incx),(this.getY()+increment*incy));	


				// The body is placed at the sprite centre at 32 pixels per metre; for example, a
				// centre of (320, 160) becomes (10, 5).
				if(this.getBody()!=null)
					this.getBody().setTransform((this.getX()+this.getWidthScaled()/2)/32, (this.getY()+this.getHeightScaled()/2)/32, 0);

			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
	
	
	
	@Override
	public void reset() {
		this.setTag(0);
		super.reset();
	}

	
	public void recycle()
	{
		Log.e("log", "TRUE");
	}
	
	
	private int getY(float y) {
		return (int) (((100 * y / 540) / 100.0) * GamePlay.CAMERA_HEIGHT);
	}
	
	private int getX(float x) {
		return (int) (((100 * x / 960) / 100.0) * GamePlay.CAMERA_WIDTH);
	}
	
	@Override
	public void onDetached() {
		// Tag 1 is set before recycling so that the pull block, which requires tag 0, leaves the
		// pooled flower alone.
		this.setTag(1);
		this.setBody(null);
		pool.recyclePoolItem(this);
		super.onDetached();
	}
	
	public void PlaySound()
	{
		if(Settings.SoundEnable)
			this.mSound.play();
	}
}
