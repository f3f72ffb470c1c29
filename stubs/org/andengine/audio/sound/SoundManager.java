// Stand-in for the engine's SoundManager, written from the game's callers; nothing is played.
package org.andengine.audio.sound;

public class SoundManager {
}
