// Stand-in for the engine's Text, written from the game's callers; nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds its text only; it has no size.
 */
public class Text extends RectangularShape {
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		mText = pText;
	}
}
