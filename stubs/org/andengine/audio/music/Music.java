// Stand-in for the engine's Music, written from the game's callers; nothing is played.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
