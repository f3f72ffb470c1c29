// Stand-in for the engine's FillResolutionPolicy, written from the game's callers; nothing is drawn.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
