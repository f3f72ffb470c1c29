/*
 * A bee card for the selection screen that keeps the bee's name and shows a lock overlay while
 * Prefs reports that bee as not unlocked.
 */
package com.ralmero.sonicbees;

import org.andengine.entity.sprite.CustomSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BeeSelectionBees extends CustomSprite
{
	StartingActivity mcxt;
	String mName;
	CustomSprite Lock;
	boolean mLocked;
	public BeeSelectionBees(float pX, float pY, ITextureRegion pTextureRegion,VertexBufferObjectManager pSpriteVertexBufferObject,StartingActivity cxt) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		mcxt=cxt;
		
	}
	public void setName(String name,TextureRegion lockRegion)
	{
		mName=name;
		// The lock sprite is created and attached once, at scaled (20, 70) with size (74, 86);
		// mLocked is the flag the scene reads to choose the button tile.
		if(!Prefs.getBee(mName))
		{
			if(Lock==null){
				Lock = new CustomSprite(mcxt.getX(20), mcxt.getY(70), lockRegion, mcxt.getVertexBufferObjectManager());
				Lock.setSize(mcxt.getX(74), mcxt.getY(86));
				Lock.detachSelf();				
				attachChild(Lock);
				mLocked=true;
			}
		}
		else{
			mLocked=false;
			if(Lock!=null)
			{
				Lock.detachSelf();	
			}
		}
	}
}
