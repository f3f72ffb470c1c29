/*
 * Pools Hurdle sprites built from one texture region. New hurdles are allocated only when no
 * recycled one is free, and obtained ones are reset. Recycled ones are hidden, frozen, detached
 * from their parent and stripped of modifiers and handlers.
 */
package com.ralmero.sonicbees.pools;

import com.ralmero.sonicbees.Hurdle;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class PoolHurdle extends GenericPool<Hurdle> {

	
  static final String Tag = "PoolHurdles";
  TextureRegion pTexture;
  Engine engine;

  private int totalObjectCount;

  public PoolHurdle(TextureRegion pTexture, Engine engine) {

    this.pTexture = pTexture;
    this.engine=engine;

  }

  @Override
  protected Hurdle onAllocatePoolItem() {
    // Counts every Hurdle ever built, not those currently in use.
    totalObjectCount++;
    return new Hurdle(0, 0, pTexture.deepCopy(), engine.getVertexBufferObjectManager(),this);
  }

  public int getTotalObjectCount() {
    return totalObjectCount;
  }

  @Override
  protected void onHandleObtainItem(Hurdle pItem) {
    pItem.reset();
    pItem.isChecked = false;

    super.onHandleObtainItem(pItem);
  }

  @Override
  protected void onHandleRecycleItem(Hurdle pItem) {
    pItem.reset();
    pItem.setVisible(false);

    pItem.setIgnoreUpdate(true);
    // Recycling removes the hurdle from the scene, so the caller must attach it again after
    // obtaining it.
    pItem.detachSelf();


    pItem.setFlippedHorizontal(false);
    pItem.setFlippedVertical(false);

    pItem.clearEntityModifiers();
    pItem.clearUpdateHandlers();

    super.onHandleRecycleItem(pItem);
  }

}
