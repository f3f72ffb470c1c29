// Stand-in for the engine's IShape, written from the game's callers; nothing is drawn.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IShape extends IEntity {
}
