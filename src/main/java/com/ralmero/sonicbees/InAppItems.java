/*
 * A store item card: a 356 by 368 sprite with a child buy button that pulses without end. For the
 * "facebook" and "rating" items, the button is hidden when the saved preference is false. The
 * constructor builds the button and starts its animation before it applies the preference check.
 */
package com.ralmero.sonicbees;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class InAppItems extends Sprite {
	
	float x,y;
	Sprite BuyButton;
	String Name;
	Store myScene;
	
	public InAppItems(float pX, float pY,
			TextureRegion pTextureRegion,TextureRegion BuyRegion,
			VertexBufferObjectManager VBOM,String mName,Store scn) {
		super(pX, pY, pTextureRegion, VBOM);
		Name=mName;
		setSize(getX(356), getY(368));
		myScene=scn;
		// As a child sprite, the button is positioned relative to the card and moves with it.
		BuyButton=new Sprite(getX(230), getY(170), BuyRegion, VBOM); 
		BuyButton.setSize(getX(BuyRegion.getWidth()), getY(BuyRegion.getHeight()));
		attachChild(BuyButton);
		BuyButton.registerEntityModifier(zoomInOutModifier());
		iAmUsed();
	}
	
	/**
	 * Only ever hides the button: a name matching "facebook" or "rating", ignoring case, hides it
	 * when that preference is false. Any other name leaves it visible, and a later call never
	 * shows it again.
	 */
	public void iAmUsed()
	{
		if(Name.equalsIgnoreCase("facebook"))
		{
			if (!Prefs.getFacebook())
			{
				BuyButton.setVisible(false);
			}
		}
		if(Name.equalsIgnoreCase("rating"))
		{
			if (!Prefs.getRating())
			{
				BuyButton.setVisible(false);
			}
		}
	}
	
	/**
	 * Returns its input unchanged, so the sizes and positions in the constructor are used as
	 * given.
	 */
	public float getX(float value) {
		return value;
	}

	public float getY(float value) {
		return value;
	}
	
	public LoopEntityModifier zoomInOutModifier() {
        // Repeats a 1-second cycle Integer.MAX_VALUE times: scale from 1 to 0.9 over 0.5 s with
        // cubic easing, then back to 1 over 0.5 s with a bounce. The listeners do nothing.
        return new LoopEntityModifier(new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
            }

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

        }, Integer.MAX_VALUE, new LoopEntityModifier.ILoopEntityModifierListener() {

            @Override
            public void onLoopFinished(LoopModifier<IEntity> pLoopModifier, int pLoop, int pLoopCount) {
            }

            @Override
            public void onLoopStarted(LoopModifier<IEntity> pLoopModifier, int pLoop, int pLoopCount) {
            }

        }, new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.9f,EaseCubicInOut.getInstance()), new ScaleModifier(0.5f, 0.9f, 1f, EaseBounceOut.getInstance())));
    }

}
