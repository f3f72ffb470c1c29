// Stand-in for the engine's Sound, written from the game's callers; nothing is played.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
