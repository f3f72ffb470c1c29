// Stand-in for the engine's physics factory: fixture definitions and box bodies over shapes.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.shape.IAreaShape;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef def = new FixtureDef();
		def.density = pDensity;
		def.restitution = pElasticity;
		def.friction = pFriction;
		return def;
	}

	/**
	 * A box over the shape's scaled bounds, centred on its scaled centre.
	 */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float r = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, cx = pShape.getScaleCenterX(), cy = pShape.getScaleCenterY();
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// Uses local coordinates only and no rotation; AndEngine's version uses the shape's scene
		// centre and turns the body by the shape's rotation.
		bodyDef.position.set((pShape.getX() + cx + (pShape.getWidth() / 2 - cx) * pShape.getScaleX()) / r,
				(pShape.getY() + cy + (pShape.getHeight() / 2 - cy) * pShape.getScaleY()) / r);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidthScaled() / 2 / r, pShape.getHeightScaled() / 2 / r);
		pFixtureDef.shape = box;
		body.createFixture(pFixtureDef);
		box.dispose();
		return body;
	}
}
