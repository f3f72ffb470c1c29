// Stand-in for the engine's DelayModifier, written from the game's callers; nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, 0, 0, 0, 0, null, null);
	}

	@Override
	protected void onSetValues(IEntity pEntity, float pUnused1, float pUnused2) {
	}
}
