// Stand-in for the engine's LoopEntityModifier, written from the game's callers; nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.LoopModifier;

public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {
	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		super(pEntityModifier, LOOP_CONTINUOUS, null, null);
	}

	public LoopEntityModifier(IEntityModifierListener pListener, int pLoopCount,
			ILoopEntityModifierListener pLoopListener, IEntityModifier pEntityModifier) {
		super(pEntityModifier, pLoopCount, pListener, pLoopListener);
	}

	public interface ILoopEntityModifierListener extends LoopModifier.ILoopModifierListener<IEntity> {
	}
}
