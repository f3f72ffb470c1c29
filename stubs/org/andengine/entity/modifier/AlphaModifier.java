// Stand-in for the engine's AlphaModifier, written from the game's callers; nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha, 0, 0, null, null);
	}

	@Override
	protected void onSetValues(IEntity pEntity, float pAlpha, float pUnused) {
		pEntity.setAlpha(pAlpha);
	}
}
