/*
 * Reuses Flower sprites through AndEngine's GenericPool instead of rebuilding them. obtainPoolItem
 * allocates a new Flower only when no recycled one is free, then onHandleObtainItem resets it.
 * Recycling hides it, stops its updates and strips its modifiers and handlers before it is stored
 * again.
 */
package com.ralmero.sonicbees.pools;

import com.ralmero.sonicbees.Flower;
import com.ralmero.sonicbees.GamePlay;

import org.andengine.audio.sound.Sound;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class PoolFlower extends GenericPool<Flower> {

	
  static final String Tag = "PoolHurdles";
  TiledTextureRegion pTexture;
  GamePlay mainActivity;
  

  private int totalObjectCount;
  Sound mSound;

  public PoolFlower(TiledTextureRegion pTexture, GamePlay mainActivity,Sound mSound) {

    this.pTexture = pTexture;
    this.mainActivity=mainActivity;
    this.mSound=mSound;

  }

  @Override
  protected Flower onAllocatePoolItem() {
    // Counts every Flower ever built; recycled items are never subtracted.
    totalObjectCount++;
    // Each Flower gets its own copy of the region rather than sharing pTexture.
    return new Flower(0, 0, pTexture.deepCopy(), mainActivity.getEngine().getVertexBufferObjectManager(),this,mainActivity,mSound);
  }
  @Override
  public synchronized Flower obtainPoolItem(){
	return super.obtainPoolItem();
	  
  }

  public int getTotalObjectCount() {
    return totalObjectCount;
  }

  @Override
  protected void onHandleObtainItem(Flower pItem) {
    pItem.reset();
    // Cleared so a reused flower is handled as new.
    pItem.isChecked = false;

    super.onHandleObtainItem(pItem);
  }

  @Override
  protected void onHandleRecycleItem(Flower pItem) {
    pItem.reset();
    pItem.setVisible(false);

    pItem.setIgnoreUpdate(true);


    pItem.setFlippedHorizontal(false);
    pItem.setFlippedVertical(false);

    pItem.clearEntityModifiers();
    pItem.clearUpdateHandlers();

    super.onHandleRecycleItem(pItem);
  }

}
