/*
 * A store card sprite for resurrects that shows a price, the number owned from Prefs and a buy
 * button that keeps pulsing. Children are attached to the card, so their positions are in the
 * card's own coordinates. UpdateQuantity rereads the count from Prefs, and it must be called again
 * after that count changes for the label to follow.
 */
package com.ralmero.sonicbees;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class Resurrects extends Sprite {

	float x;
	float y;
	String Name;
	int mPrice;
	Text Price;

	Text Quantity;
	Store myScene;

	Sprite BuyButton;

	public Resurrects(float pX, float pY,
			TextureRegion pTextureRegion, TextureRegion BuyRegion,
			VertexBufferObjectManager VBOM, Font mFont, Font mFont2,
			String mName, int mPrice, Store scn) {
		super(pX, pY, pTextureRegion, VBOM);

		Name = mName;
		setSize(getX(356), getY(368));
		// The capacity of 10 characters limits any later setText on this price label.
		Price = new Text(getX(240), getY(35), mFont, "1000",
				10, VBOM);

		// Capacity 20 leaves nine characters for the count after the 11-character "Available: "
		// prefix.
		Quantity = new Text(getX(50), getY(270), mFont2,
				"Available: 0", 20, VBOM);

		myScene = scn;
		this.mPrice = mPrice;
		BuyButton = new Sprite(getX(230), getY(130), BuyRegion, VBOM);
		BuyButton.setSize(getX(96), getY(84));

		attachChild(BuyButton);
		BuyButton.registerEntityModifier(zoomInOutModifier());

		this.attachChild(Price);
		this.attachChild(Quantity);
		// Fills in the real count right away, replacing the initial "Available: 0".
		UpdateQuantity();
	}

	public void UpdateQuantity() {

		Quantity.setText("Available: " + Prefs.getResurrects());
	}

	public float getX(float value) {

		return value;
	}

	public float getY(float value) {

		return value;
	}

	/**
	 * Builds a new modifier on each call, so each entity gets its own instance. One loop lasts one
	 * second: 0.5 s scaling from 1 to 0.9 with cubic easing, then 0.5 s back to 1 with a bounce.
	 * The loop count is Integer.MAX_VALUE, and every listener is empty.
	 */
	public LoopEntityModifier zoomInOutModifier() {

		// Endless pulse: shrink slightly, then bounce back to full size
		return new LoopEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {

					}

				}, Integer.MAX_VALUE,
				new LoopEntityModifier.ILoopEntityModifierListener() {

					@Override
					public void onLoopStarted(
							LoopModifier<IEntity> pLoopModifier, int pLoop,
							int pLoopCount) {

					}

					@Override
					public void onLoopFinished(
							LoopModifier<IEntity> pLoopModifier, int pLoop,
							int pLoopCount) {

					}
				}, new SequenceEntityModifier(new ScaleModifier(0.5f, 1f,
						0.9f, EaseCubicInOut.getInstance()), new ScaleModifier(
						0.5f, 0.9f, 1f, EaseBounceOut.getInstance())));
	}
}
