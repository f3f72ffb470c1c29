// Stand-in for the engine's physics connector: after each world step it puts the shape's scaled
// centre on the body's position (32 px a metre) and, if asked, the body's angle in degrees as the
// shape's rotation.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.IAreaShape;

public class PhysicsConnector {
	protected final IAreaShape mShape;
	protected final Body mBody;
	protected final boolean mUpdatePosition;
	protected final boolean mUpdateRotation;

	public PhysicsConnector(final IAreaShape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	public IAreaShape getShape() {
		return this.mShape;
	}

	public Body getBody() {
		return this.mBody;
	}

	public void onUpdate() {
		final IAreaShape s = this.mShape;
		if(this.mUpdatePosition) {
			final Vector2 p = this.mBody.getPosition();
			final float r = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, cx = s.getScaleCenterX(), cy = s.getScaleCenterY();
			s.setPosition(p.x * r - cx - (s.getWidth() / 2 - cx) * s.getScaleX(), p.y * r - cy - (s.getHeight() / 2 - cy) * s.getScaleY());
		}
		if(this.mUpdateRotation) {
			s.setRotation(this.mBody.getAngle() * MathUtils.radiansToDegrees);
		}
	}
}
