// Stand-in for the engine's UpdateHandlerList, written from the game's callers; nothing is drawn.
package org.andengine.engine.handler;

import java.util.ArrayList;

/**
 * Updates a copy of itself, so handlers may register and unregister handlers while it runs; one
 * unregistered during the run is skipped.
 */
public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler h : toArray(new IUpdateHandler[size()]))
			if (contains(h))
				h.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		for (IUpdateHandler h : this)
			h.reset();
	}
}
