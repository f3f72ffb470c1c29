// Stand-in for the engine's ParticleSystem, written from the game's callers; particles do not move.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

/**
 * On update spawns particles at the emitter through the factory, at the maximum rate, as its
 * children, up to its cap. Initializers and modifiers are accepted and not applied.
 */
public class ParticleSystem<T extends IEntity> extends Entity {
	private final IEntityFactory<T> mEntityFactory;
	private final PointParticleEmitter mParticleEmitter;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private float mParticlesDue;

	public ParticleSystem(IEntityFactory<T> pEntityFactory, PointParticleEmitter pParticleEmitter,
			float pRateMinimum, float pRateMaximum, int pParticlesMaximum) {
		mEntityFactory = pEntityFactory;
		mParticleEmitter = pParticleEmitter;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
	}

	public void addParticleInitializer(IParticleInitializer<T> pParticleInitializer) {
	}

	public void addParticleModifier(IParticleModifier<T> pParticleModifier) {
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for (mParticlesDue += pSecondsElapsed * mRateMaximum; mParticlesDue >= 1
				&& getChildCount() < mParticlesMaximum; mParticlesDue--)
			attachChild(mEntityFactory.create(mParticleEmitter.getCenterX(), mParticleEmitter.getCenterY()));
	}
}
