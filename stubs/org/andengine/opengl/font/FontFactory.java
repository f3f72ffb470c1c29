// Stand-in for the engine's FontFactory, written from the game's callers; nothing is drawn.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Opens the asset under the base path only to check that it is there.
	 */
	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager,
			String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		String path = sAssetBasePath + pAssetPath;
		try {
			pAssetManager.open(path).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read font asset " + path, e);
		}
		return new Font();
	}
}
