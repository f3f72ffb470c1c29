// Stand-in for the engine's IParticleInitializer, written from the game's callers; particles do not move.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
