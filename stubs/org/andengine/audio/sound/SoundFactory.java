// Stand-in for the engine's SoundFactory, written from the game's callers; nothing is played.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Opens the asset under the base path only to check that it is there.
	 */
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext,
			String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
