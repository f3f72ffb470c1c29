/*
 * Builds two particle effects at a given point, both textured with the region from the
 * one-argument constructor. createParticles makes a steady emitter that stays attached, and the
 * public field holds it, replacing any earlier one. createExplosion makes a short orange-tinted
 * burst that a timer handler removes after mTimePart seconds. Both use the GamePlay argument only
 * for its vertex buffer object manager.
 */
package com.ralmero.sonicbees;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.GravityParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CustomCircleOutlineParticleEmitter {

	/**
	 * Holds the system from the latest createParticles call only; createExplosion keeps its system
	 * in a local variable instead.
	 */
	public SpriteParticleSystem particleSystem;
	TextureRegion region;

	public CustomCircleOutlineParticleEmitter(TextureRegion mRegion) {
		this.region = mRegion;
	}

	public CustomCircleOutlineParticleEmitter(
			Scene pCurrentScene, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void createParticles(final float posX,final float posY,final Scene target,final GamePlay activity) {
		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);

		// Emits 50 particles per second, since the minimum and maximum rate are both 50, with at
		// most 10 alive at once.
		particleSystem = new SpriteParticleSystem(particleEmitter,50, 50,10, region,activity.getVertexBufferObjectManager());
		// Each particle's starting velocity is drawn horizontally between -50 and 0 and vertically
		// between 0 and 60.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-50,0,60,0));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(-180,180));
		particleSystem.addParticleInitializer(new GravityParticleInitializer<Sprite>());


		// Fades each particle in from alpha 0 to 1 over its first 0.1 s; the next modifier fades
		// it out from 1 to 0 between 1 s and 2 s of its life.
		particleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.1f, 0,1));
		particleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(1, 2, 1,0));

		particleSystem.setVisible(true);

		target.attachChild(particleSystem);
	}
	
	public void createExplosion(final float posX,final float posY,final Scene  target,final GamePlay activity){
	     int mNumPart=9;
	     int mTimePart=1;
	     PointParticleEmitter particleEmitter = new PointParticleEmitter(posX,posY);
	     IEntityFactory<Sprite> particleFactory = new IEntityFactory<Sprite>(){
	                     @Override 
	                     public Sprite create(float pX, float pY){
	                         // Places every sprite at the captured posX and posY, not at the pX
	                         // and pY the factory receives, and tints it with red 1, green
	                         // 140/255, blue 0.
	                         Sprite particle = new Sprite(posX,posY, region, activity.getVertexBufferObjectManager());
	                         particle.setColor(1f,140f/255f,0); 
	                         return particle; 
	                     } 
	     }; 
	     // A rate of 500 per second against a cap of mNumPart fills all 9 slots almost at once.
	     final ParticleSystem<Sprite> particleSystem = new ParticleSystem<Sprite>(particleFactory,particleEmitter, 500,500,mNumPart); 
	     particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-150,150,-150,150));
	     particleSystem.addParticleInitializer(new GravityParticleInitializer<Sprite>());
	     // Alpha runs from 1 to 0 over 1.6 × mTimePart seconds and rotation from 0 to 360 degrees
	     // over mTimePart seconds, so changing mTimePart stretches both and also delays the
	     // removal timer.
	     particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0f,1.6f*mTimePart,1.0f,0.0f)); 
	     particleSystem.addParticleModifier(new RotationParticleModifier<Sprite>(0, mTimePart, 0,360));
	     target.attachChild(particleSystem); 
	     // remove the explosion once its lifetime has passed
	     target.registerUpdateHandler(new TimerHandler(mTimePart,new ITimerCallback(){
	                     @Override public void onTimePassed(TimerHandler pTimerHandler){ 
	                         particleSystem.detachSelf(); 
	                         target.unregisterUpdateHandler(pTimerHandler); 
	                     } 
	     }));
	 } 

}
