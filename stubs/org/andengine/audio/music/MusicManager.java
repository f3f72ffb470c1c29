// Stand-in for the engine's MusicManager, written from the game's callers; nothing is played.
package org.andengine.audio.music;

public class MusicManager {
}
