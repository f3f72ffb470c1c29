// Stand-in for the engine's IEaseFunction, written from the game's callers; nothing is drawn.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
