// Stand-in for the engine's ITimerCallback, written from the game's callers; nothing is drawn.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
