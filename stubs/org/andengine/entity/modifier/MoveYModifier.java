// Stand-in for the engine's MoveYModifier, written from the game's callers; nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier {
	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		super(pDuration, pFromY, pToY, 0, 0, null, null);
	}

	@Override
	protected void onSetValues(IEntity pEntity, float pY, float pUnused) {
		pEntity.setY(pY);
	}
}
