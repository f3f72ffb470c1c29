// Stand-in for the engine's EaseCubicInOut, written from the game's callers; nothing is drawn.
package org.andengine.util.modifier.ease;

public class EaseCubicInOut implements IEaseFunction {
	private static final EaseCubicInOut INSTANCE = new EaseCubicInOut();

	public static EaseCubicInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float p = pSecondsElapsed / pDuration;
		return p < 0.5f ? 4 * p * p * p : 1 + 4 * (p - 1) * (p - 1) * (p - 1);
	}
}
