// Stand-in for the engine's IEntityFactory, written from the game's callers; nothing is drawn.
package org.andengine.entity;

public interface IEntityFactory<T extends IEntity> {
	T create(float pX, float pY);
}
