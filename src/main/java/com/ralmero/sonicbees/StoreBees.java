/*
 * Builds a store card sprite for one bee, showing a price label and, when Prefs reports the bee as
 * not owned, a lock icon and a buy button that pulses without end. The constructor decides once,
 * from Prefs, whether the card is owned or locked. Yuhoo_am_Unlocked later removes the lock and
 * button in place, and zoomInOutModifier supplies the pulse. getX and getY return their input
 * unchanged, so every layout number is used exactly as written.
 */
package com.ralmero.sonicbees;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.CustomSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class StoreBees extends Sprite {

	float x, y;
	String Name;
	Text Price;
	Store myScene;
	int mPrice;
	CustomSprite Lock;
	Sprite BuyButton;

	public StoreBees(float pX, float pY, TextureRegion pTextureRegion,
			TextureRegion LockRegion, TextureRegion BuyRegion,
			VertexBufferObjectManager VBOM, Font mFont, String mName,
			int mPrice, Store scn) {
		super(pX, pY, pTextureRegion, VBOM);
		Name = mName;
		// The card is a fixed 356 by 368, because getX and getY pass values through unchanged.
		setSize(getX(178 * 2), getY(184 * 2));
		Price = new Text(getX(230), getY(30), mFont, "Free", 10, VBOM);
		myScene = scn;
		// Only the label's x shifts per bee name, for example 215 for chubby against 230 for
		// sonic. Any other name keeps the initial position of 230, 30.
		if (Name.equalsIgnoreCase("chubby")) {
			Price.setPosition(getX(215), getY(35));

		} else if (Name.equalsIgnoreCase("lady")) {
			Price.setPosition(getX(227), getY(35));

		} else if (Name.equalsIgnoreCase("rockstar")) {
			Price.setPosition(getX(234), getY(35));

		} else if (Name.equalsIgnoreCase("sonic")) {
			Price.setPosition(getX(230), getY(35));
		}
		if (!Prefs.getBee(Name)) {

			// Only a locked card stores its price in the field; for an owned bee the field keeps
			// its default of 0.
			this.mPrice = mPrice;
			Lock = new CustomSprite(getX(10 * 2), getY(70), LockRegion, VBOM);
			Lock.setSize(getX(74), getY(86));
			BuyButton = new Sprite(getX(230), getY(65 * 2), BuyRegion,
					VBOM);
			BuyButton.setSize(getX(48 * 2), getY(42 * 2));
			attachChild(Lock);
			attachChild(BuyButton);
			BuyButton.registerEntityModifier(zoomInOutModifier());

		} else {
			// This zeroes the constructor parameter rather than the field, so the check below
			// labels an owned bee Unlocked.
			mPrice = 0;
		}
		if (mPrice == 0) {
			Price.setText("Unlocked");
		} else {
			Price.setText(mPrice + "");
		}
		attachChild(Price);

	}

	/**
	 * Assumes the card was built locked, because BuyButton and Lock are created only in that
	 * branch of the constructor.
	 */
	public void Yuhoo_am_Unlocked() {
		BuyButton.detachSelf();
		Lock.detachSelf();
		Price.setText("Unlocked");
	}

	public float getX(float value) {
		return value;
	}

	public float getY(float value) {
		return value;
	}

	/**
	 * Each loop lasts one second: the scale goes from 1 to 0.9 over 0.5 s with cubic easing, then
	 * back to 1 with a bounce. It repeats Integer.MAX_VALUE times, and both listeners do nothing.
	 */
	public LoopEntityModifier zoomInOutModifier() {
		final float scaleValue = 0.9f;
		return new LoopEntityModifier(new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pIEntityModifier, IEntity pIEntity) {

			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pEntityModifier, IEntity pEntity) {

			}
		}, Integer.MAX_VALUE, new LoopEntityModifier.ILoopEntityModifierListener() {

			@Override
			public void onLoopStarted(
					LoopModifier<IEntity> pLoopModifier,
					int pLoop, int pLoopCount) {

			}

			@Override
			public void onLoopFinished(
					LoopModifier<IEntity> pLoopModifier,
					int pLoop, int pLoopCount) {

			}
		},

		new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, scaleValue,
				EaseCubicInOut.getInstance()), new ScaleModifier(0.5f,
				scaleValue, 1f, EaseBounceOut.getInstance())));

	}
}
