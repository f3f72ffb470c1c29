// Stand-in for the engine's GravityParticleInitializer, written from the game's callers; particles do not move.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class GravityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public GravityParticleInitializer() {
	}
}
