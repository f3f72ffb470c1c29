// Stand-in for the engine's MoveModifier, written from the game's callers; nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		super(pDuration, pFromX, pToX, pFromY, pToY, null, null);
	}

	@Override
	protected void onSetValues(IEntity pEntity, float pX, float pY) {
		pEntity.setPosition(pX, pY);
	}
}
