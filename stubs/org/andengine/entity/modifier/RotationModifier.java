// Stand-in for the engine's RotationModifier, written from the game's callers; nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, pFromRotation, pToRotation, 0, 0, null, null);
	}

	@Override
	protected void onSetValues(IEntity pEntity, float pRotation, float pUnused) {
		pEntity.setRotation(pRotation);
	}
}
