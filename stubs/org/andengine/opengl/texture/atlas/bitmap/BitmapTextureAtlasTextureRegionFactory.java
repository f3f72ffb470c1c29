// Stand-in for the engine's BitmapTextureAtlasTextureRegionFactory, written from the game's callers; nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Regions take their size from the PNG header of the asset under the base path, which must fit
 * the atlas at the given place; a tiled region's tile is the image divided by columns and rows.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, AssetManager pAssetManager,
			String pAssetPath, int pX, int pY) {
		int[] size = readSize(pAtlas, pAssetManager, pAssetPath, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, AssetManager pAssetManager,
			String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		int[] size = readSize(pAtlas, pAssetManager, pAssetPath, pX, pY);
		return new TiledTextureRegion(pAtlas, pX, pY, size[0] / pColumns, size[1] / pRows, pColumns, pRows);
	}

	private static int[] readSize(BitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath,
			int pX, int pY) {
		String path = sAssetBasePath + pAssetPath;
		int[] size;
		try (DataInputStream in = new DataInputStream(pAssetManager.open(path))) {
			byte[] header = new byte[16];
			in.readFully(header);
			if (!new String(header, 12, 4, StandardCharsets.US_ASCII).equals("IHDR"))
				throw new IOException("not a PNG");
			size = new int[] { in.readInt(), in.readInt() };
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read image asset " + path, e);
		}
		if (pX + size[0] > pAtlas.getWidth() || pY + size[1] > pAtlas.getHeight())
			throw new IllegalArgumentException("Image asset " + path + " (" + size[0] + "x" + size[1]
					+ ") does not fit its " + pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas");
		return size;
	}
}
