/*
 * Scrolls a background horizontally as an entity that owns two copies of one texture side by side.
 * Every update it moves both copies by Speed pixels, and moves any copy that is fully past the
 * left edge to the right of the other. The four-sprite constructor adds a second pair for a
 * transition: after StartTrasition the old copies are detached as they leave, while the new pair
 * trails right behind them and then loops the same way. SetAttributes sizes the sprites and
 * attaches the first pair.
 */
package com.ralmero.sonicbees;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CustomParallex extends Entity 
{
/**
 * Added to each x on every update, with no scaling by pSecondsElapsed; wrapping only happens past
 * the left edge, so only negative values loop.
 */
public float Speed;
/**
 * Last value given to a constructor or setSpeed, which reset() restores. For example,
 * setSpeed(-4), then Speed = 0, then reset() gives Speed -4 again.
 */
private float prevSpeed;
Sprite MainBackGround,MainBackGround2,MainBackGround3,MainBackGround4;
/**
 * True only with the four-sprite constructor; otherwise MainBackGround3 and 4 stay null and the
 * transition branch is never reached.
 */
boolean TrasitioinParallex ;
VertexBufferObjectManager myVertexObject;
/**
 * Static, so PauseAllParallax and ResumeAllParallax affect every instance; an instance moves only
 * when both this and its own Paused are false.
 */
private static boolean PauseAll;
private boolean Paused,MakeTrasnition;

public float getPrevSpeed() {
	return prevSpeed;
}


public CustomParallex(TextureRegion BackgroundRegion, VertexBufferObjectManager VertexObject,float speed)
{
	myVertexObject=VertexObject;
	MainBackGround=new Sprite(0, 0, BackgroundRegion.deepCopy(),myVertexObject);
	MainBackGround2=new Sprite(0, 0, BackgroundRegion.deepCopy(),myVertexObject);
	Speed=speed;
	prevSpeed=Speed;
}

public void setSpeed(float speed){
	Speed=speed;
	prevSpeed=Speed;
}

public CustomParallex(TextureRegion BackgroundRegion, TextureRegion BackgroundRegion2, VertexBufferObjectManager VertexObject,float speed)
{
	myVertexObject=VertexObject;
	MainBackGround=new Sprite(0, 0, BackgroundRegion.deepCopy(),myVertexObject);
	MainBackGround2=new Sprite(0, 0, BackgroundRegion.deepCopy(),myVertexObject);
	MainBackGround3=new Sprite(0, 0, BackgroundRegion2.deepCopy(),myVertexObject);
	MainBackGround4=new Sprite(0, 0, BackgroundRegion2.deepCopy(),myVertexObject);
	TrasitioinParallex=true;
	Speed=speed;

	prevSpeed=Speed;
}

public void SetAttributes(float width, float height,float PosX, float PosY)
{
	MainBackGround.setSize(width, height);
	MainBackGround.setPosition(PosX, PosY);
	MainBackGround2.setSize(width, height);
	// The second copy starts one scaled width to the right, so the two tile without a gap.
	MainBackGround2.setPosition(MainBackGround.getX()+MainBackGround.getWidthScaled(), PosY);
	
	
	// The transition pair is only sized here; it is attached during its first transition update.
	if (TrasitioinParallex){
		MainBackGround3.setSize(width, height);
		MainBackGround4.setSize(width, height);
	}
	attachChild(MainBackGround);
	attachChild(MainBackGround2);
}

public void SetPositionYAccToSize(float CamHeight)
{
	// Aligns both bottom edges to CamHeight using the second sprite's height, and puts the first
	// copy back at x = 0.
	MainBackGround.setPosition(0, CamHeight-MainBackGround2.getHeightScaled());
	MainBackGround2.setPosition(MainBackGround.getX()+MainBackGround.getWidthScaled(), CamHeight-MainBackGround2.getHeightScaled());
}

@Override
protected void onManagedUpdate(float pSecondsElapsed) {
	
	if (!Paused){
		if (!PauseAll){
			if (!TrasitioinParallex){
				MainBackGround.setPosition(MainBackGround.getX()+Speed, MainBackGround.getY());
				MainBackGround2.setPosition(MainBackGround2.getX()+Speed, MainBackGround.getY());

				// Example: width 800 and Speed -5; once the first copy's right edge drops below 0,
				// it jumps to the second copy's x + 800, which keeps the strip continuous.
				if (MainBackGround.getX()+MainBackGround.getWidthScaled()<0)
				{
					MainBackGround.setPosition(MainBackGround2.getX()+MainBackGround2.getWidthScaled(), MainBackGround.getY());
				}

				if (MainBackGround2.getX()+MainBackGround2.getWidthScaled()<0)
				{
					MainBackGround2.setPosition(MainBackGround.getX()+MainBackGround.getWidthScaled(),  MainBackGround.getY());
				}
			}
			else
			{
				if (!MakeTrasnition)
				{
					MainBackGround.setPosition(MainBackGround.getX()+Speed, MainBackGround.getY());
					MainBackGround2.setPosition(MainBackGround2.getX()+Speed, MainBackGround.getY());

					if (MainBackGround.getX()+MainBackGround.getWidthScaled()<0)
					{
						MainBackGround.setPosition(MainBackGround2.getX()+MainBackGround2.getWidthScaled(), MainBackGround.getY());
					}

					if (MainBackGround2.getX()+MainBackGround2.getWidthScaled()<0)
					{
						MainBackGround2.setPosition(MainBackGround.getX()+MainBackGround.getWidthScaled(),  MainBackGround.getY());
					}
				}
				else{
					// While an old sprite is still attached, sprite 3 is pinned to the right edge
					// of whichever old sprite reaches further right, and sprite 4 to sprite 3's.
					if (MainBackGround.hasParent()||MainBackGround2.hasParent())
					{
						if (MainBackGround.getX()+MainBackGround.getWidthScaled()>MainBackGround2.getX()+MainBackGround2.getWidthScaled())
						{
							MainBackGround3.setPosition(MainBackGround.getX()+MainBackGround.getWidthScaled(), MainBackGround.getY());
						}
						else 
						{
							MainBackGround3.setPosition(MainBackGround2.getX()+MainBackGround2.getWidthScaled(), MainBackGround2.getY());
						}

						MainBackGround4.setPosition(MainBackGround3.getX()+MainBackGround3.getWidthScaled(), MainBackGround3.getY());
					}
					// Pinning happens before any sprite moves, and both pairs then move by the
					// same Speed, so they stay joined. An old copy past the left edge is detached
					// rather than wrapped; once both are gone, the pinning stops and the new pair
					// scrolls on its own.
					if (MainBackGround.getX()+MainBackGround.getWidthScaled()<0)
						MainBackGround.detachSelf();
					if (MainBackGround2.getX()+MainBackGround2.getWidthScaled()<0)
						MainBackGround2.detachSelf();

					if (MainBackGround.hasParent())
						MainBackGround.setPosition(MainBackGround.getX()+Speed, MainBackGround.getY());
					if (MainBackGround2.hasParent())
						MainBackGround2.setPosition(MainBackGround2.getX()+Speed, MainBackGround.getY());
					
					MainBackGround3.setPosition(MainBackGround3.getX()+Speed, MainBackGround3.getY());
					MainBackGround4.setPosition(MainBackGround4.getX()+Speed, MainBackGround4.getY());

					if (MainBackGround3.getX()+MainBackGround3.getWidthScaled()<0)
					{
						MainBackGround3.setPosition(MainBackGround4.getX()+MainBackGround4.getWidthScaled(), MainBackGround3.getY());
					}

					if (MainBackGround4.getX()+MainBackGround4.getWidthScaled()<0)
					{
						MainBackGround4.setPosition(MainBackGround3.getX()+MainBackGround3.getWidthScaled(),  MainBackGround4.getY());
					}
					Log.d("Pos", " "+MainBackGround3.getX()+" "+MainBackGround4.getX());
					// The new pair is attached only after it has been positioned behind the old
					// copies.
					if (!MainBackGround3.hasParent())
					{
						attachChild(MainBackGround3);
						attachChild(MainBackGround4);
					}

				}
			}
		}
	}



	super.onManagedUpdate(pSecondsElapsed);
}

public void StartTrasition()
{
	MakeTrasnition=true;
}

public void PauseParallax(){
	Paused=true;
}
public void ResumeParallax(){
	Paused=false;
}
public static void PauseAllParallax(){
	PauseAll=true;
}
public static void ResumeAllParallax(){
	PauseAll=false;
}

@Override
public void reset() {
	Speed=prevSpeed;
	super.reset();
}
}
