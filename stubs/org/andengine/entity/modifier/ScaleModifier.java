// Stand-in for the engine's ScaleModifier, written from the game's callers; nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEntityModifierListener pListener) {
		super(pDuration, pFromScale, pToScale, 0, 0, pListener, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEaseFunction pEaseFunction) {
		super(pDuration, pFromScale, pToScale, 0, 0, null, pEaseFunction);
	}

	@Override
	protected void onSetValues(IEntity pEntity, float pScale, float pUnused) {
		pEntity.setScale(pScale);
	}
}
