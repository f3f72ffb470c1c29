// Stand-in for the engine's texture-pack loader. A pack file (its own plain form):
// <texture file="image.png"><region id="0" x="0" y="0" width="150" height="300"/>...</texture>
// The image, beside the pack file, gives the texture its size from its PNG header.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mTextureManager = pTextureManager;
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		String path = this.mAssetBasePath + pAssetPath;
		try {
			final Element root;
			try(InputStream in = pAssetManager.open(path)) {
				root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			}
			path = this.mAssetBasePath + root.getAttribute("file");
			final BitmapTextureAtlas texture;
			try(DataInputStream in = new DataInputStream(pAssetManager.open(path))) {
				// Takes width and height from fixed offsets of the PNG header, with no check of
				// signature or chunk type; AndEngine's loader builds the texture by decoding the
				// image.
				in.skipBytes(16);
				texture = new BitmapTextureAtlas(this.mTextureManager, in.readInt(), in.readInt());
			}
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final NodeList regions = root.getElementsByTagName("region");
			for(int i = 0; i < regions.getLength(); i++) {
				final Element r = (Element) regions.item(i);
				library.put(Integer.parseInt(r.getAttribute("id")), new TextureRegion(texture, Integer.parseInt(r.getAttribute("x")),
						Integer.parseInt(r.getAttribute("y")), Integer.parseInt(r.getAttribute("width")), Integer.parseInt(r.getAttribute("height"))));
			}
			return new TexturePack(texture, library);
		} catch(final Exception e) {
			throw new TexturePackParseException("Cannot read texture pack asset " + path, e);
		}
	}
}
