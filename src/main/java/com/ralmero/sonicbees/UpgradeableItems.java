/*
 * Builds a store card sprite for an upgradable item whose level, read from Prefs.getUpgradeItem,
 * runs up to 4. Below level 4 the constructor attaches a pulsing buy button. The progress bar is
 * an animated sprite with one tile per level, and Upgrade sets that tile and the price text from
 * the stored level. The constructor calls Upgrade last, once myBar and Price exist, and calling it
 * again after the stored level changes refreshes the card without rebuilding it.
 */
package com.ralmero.sonicbees;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class UpgradeableItems extends Sprite {

	float x, y;
	String Name;
	Text Price;
	Store myScene;
	int mPrice;
	Sprite BuyButton;
	AnimatedSprite myBar;

	public UpgradeableItems(float pX, float pY, TextureRegion pTextureRegion,
			TextureRegion BuyRegion, TiledTextureRegion BarRegion,
			VertexBufferObjectManager VBOM, Font mFont, String mName,
			int mPrice, Store scn) {
		super(pX, pY, pTextureRegion, VBOM);
		Name = mName;
		setSize(getX(178 * 2), getY(184 * 2));
		Price = new Text(getX(111 * 2), getY(35), mFont, "Free", 10, VBOM);
		myScene = scn;

		// BuyButton stays null when the item is already at level 4 or higher, which is why Upgrade
		// checks it for null.
		if (Prefs.getUpgradeItem(Name) < 4) {

			this.mPrice = mPrice;
			BuyButton = new Sprite(getX(115 * 2), getY(130), BuyRegion, VBOM);
			BuyButton.setSize(getX(71 * 2), getY(52.5f * 2));
			attachChild(BuyButton);
			BuyButton.registerEntityModifier(zoomInOutModifier());

		}

		if (Prefs.getUpgradeItem(Name) >= 4) {
			Price.setText("Full");
		} else {
			// This is the final text only for names other than magnet and booster. For those two,
			// Upgrade replaces it with a price based on the level.
			Price.setText(mPrice + "");
		}

		myBar = new AnimatedSprite(getX(16 * 2), getY(120 * 2), BarRegion, VBOM);
		myBar.setSize(getX(294), getY(27 * 3));
		attachChild(Price);
		attachChild(myBar);
		Upgrade();

	}

	/**
	 * The bar tile is the level minus one, so level 2 shows tile 1. The price scales with the
	 * level: at level 3 a magnet costs Settings.MagnetPrice times 3. At level 4 or more the label
	 * reads Full, and the button is hidden rather than detached.
	 */
	public void Upgrade() {

		myBar.setCurrentTileIndex(Prefs.getUpgradeItem(Name) - 1);
		if (Prefs.getUpgradeItem(Name) >= 4) {

			Price.setText("Full");
			if (BuyButton != null) {
				BuyButton.setVisible(false);
			}
		} else if (Name.equalsIgnoreCase("magnet")) {

			Price.setText(Settings.MagnetPrice
					* Prefs.getUpgradeItem("magnet") + "");

		} else if (Name.equalsIgnoreCase("booster")) {

			Price.setText(Settings.BoosterPrice
					* Prefs.getUpgradeItem("booster") + "");

		}

	}

	public float getX(float value) {
		return value;
	}

	public float getY(float value) {
		return value;
	}

	/**
	 * The same endless one-second pulse as the bee store card: it shrinks to 0.9 with cubic
	 * easing, then bounces back to 1.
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
