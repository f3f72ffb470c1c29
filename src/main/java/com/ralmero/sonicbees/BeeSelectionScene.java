/*
 * Builds the bee selection screen: a background, one bee card at a time inside beeLayer, pulsing
 * next and previous arrows, and a two-tile button. SelectedBee, from 1 to 4, indexes mBees and is
 * the shared state that the arrows change, onAttached reloads from Prefs and the button saves. The
 * button's tile mirrors the shown bee's mLocked flag. Releasing the button on a locked bee
 * switches the activity to scene 2; otherwise it stores the choice and launches GamePlay. Each
 * image gets its own texture atlas, loaded and tracked in myTextures.
 */
package com.ralmero.sonicbees;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.CustomSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class BeeSelectionScene extends Scene
{
	private StartingActivity cxt;
	ArrayList<BitmapTextureAtlas> myTextures;
	/**
	 * Static, so every instance shares the camera size last passed to a constructor.
	 */
	static int CAMERA_WIDTH,CAMERA_HEIGHT;
	int myTextureCount;
	float x,y;
	AnimatedSprite Button;
	Entity beeLayer;
	CustomSprite bg;
	Sprite Next,Prev;
	int SelectedBee = 1;
	BeeSelectionBees Chubby,Lady,Rockstar,Sonic;
	TextureRegion LockRegion;
	ArrayList<BeeSelectionBees> mBees;
	
	public BeeSelectionScene(StartingActivity contxt, int width, int height) {
		// Base paths are set before loadres because every asset name used there is relative to
		// them.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/beeselection/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		cxt = contxt;
		myTextures = new ArrayList<BitmapTextureAtlas>();
		// Binding on action down keeps sending a touch's later move and up events to the area it
		// first pressed.
		setTouchAreaBindingOnActionDownEnabled(true);
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;
		loadres();
		
	}
	
	public void loadres() 
	{
		
		bg = new CustomSprite(0, 0, get_Sprite_region(960, 540, "bg.png"), cxt.getVertexBufferObjectManager());
		Chubby = new BeeSelectionBees(0, 0, get_Sprite_region(356, 368, "chubby.png"), cxt.getVertexBufferObjectManager(),cxt);
		Lady = new BeeSelectionBees(0, 0, get_Sprite_region(356, 368, "miss.png"), cxt.getVertexBufferObjectManager(),cxt);
		Rockstar = new BeeSelectionBees(0, 0, get_Sprite_region(356, 368, "rockstar.png"), cxt.getVertexBufferObjectManager(),cxt);
		Sonic = new BeeSelectionBees(0, 0, get_Sprite_region(356, 368, "sonic.png"), cxt.getVertexBufferObjectManager(),cxt);
		
		LockRegion = get_Sprite_region(74, 86, "lock.png");
		// These calls read unlock state from Prefs and add lock overlays; onAttached repeats them
		// to refresh.
		Chubby.setName("chubby", LockRegion);
		Lady.setName("lady", LockRegion);
		Rockstar.setName("rockstar", LockRegion);
		Sonic.setName("sonic", LockRegion);
		
		// All four cards share one spot, since beeLayer holds only one at a time.
		Chubby.setPosition(getX(300), getY(100));
		Lady.setPosition(getX(300), getY(100));
		Rockstar.setPosition(getX(300), getY(100));
		Sonic.setPosition(getX(300), getY(100));
		
		// button.png is 402 by 67 cut into two columns, so each tile is 201 by 67, which matches
		// the size set below; the handler enlarges the button to 1.2 on press and restores it on
		// release.
		Button = new AnimatedSprite(0, 0, get_animatedSprite_region(402, 67, "button.png", 2, 1), cxt.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				
				if(pSceneTouchEvent.getAction()== MotionEvent.ACTION_DOWN)
				{
					setScale(1.2f);
					if(Settings.SoundEnable){
						cxt.btnClickSound.play();
					}				
				}				
				else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
					setScale(1f);
					// tile 0 means the shown bee is locked
					if(Button.getCurrentTileIndex()==0)
					{
						cxt.setScene(2);
						cxt.CommingFromSelection=true;
					}
					else
					{
						// The choice is saved before GamePlay starts, and finish closes this
						// activity after the launch.
						Prefs.setCurrentSelectedBee(SelectedBee);
						cxt.startActivity(new Intent(cxt, GamePlay.class));
						cxt.finish();
					}
					
				}					
			  // Returning true for every action, moves included, marks the touch as handled.
			  return true;	
			}
			
		};
			
		// Tile 1 is the play face; it stays until a locked bee is shown.
		Button.setCurrentTileIndex(1);
		Button.setSize(getX(201), getY(67));
		Button.setPosition(getX(380), getY(460));
		mBees = new ArrayList<BeeSelectionBees>();
		// index 0 is unused so that bee numbers start at 1
		mBees.add(null);
		mBees.add(Chubby);
		mBees.add(Lady);
		mBees.add(Rockstar);
		mBees.add(Sonic);
		
		beeLayer= new Entity();
		
		Next = new Sprite(0, 0, get_Sprite_region(96, 113, "next.png"), cxt.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.getAction()== MotionEvent.ACTION_DOWN)
				{
					
					if(Settings.SoundEnable){
						cxt.btnClickSound.play();
					}				
				}				
				else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
					
					// Wraps forward: from 4 the increment gives 5, which resets to 1.
					SelectedBee++;
					if(SelectedBee>4)
					{
						SelectedBee = 1;						
					}
					
					// Detaching first leaves exactly one card on the layer.
					beeLayer.detachChildren();					
					beeLayer.attachChild(mBees.get(SelectedBee));
					if(mBees.get(SelectedBee).mLocked)
					{
						Button.setCurrentTileIndex(0);	
					}
					else
					{
						Button.setCurrentTileIndex(1);
					}
					
					
				}					
			  return true;	
			}
			
		};
		Prev = new Sprite(0, 0, get_Sprite_region(96, 113, "prev.png"), cxt.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.getAction()== MotionEvent.ACTION_DOWN)
				{
					
					if(Settings.SoundEnable){
						cxt.btnClickSound.play();
					}				
				}				
				else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
					
					// Wraps backward: from 1 the decrement gives 0, which resets to 4.
					SelectedBee--;
					if(SelectedBee<1)
					{
						SelectedBee = 4;						
					}
					
					
					beeLayer.detachChildren();					
					beeLayer.attachChild(mBees.get(SelectedBee));
					if(mBees.get(SelectedBee).mLocked)
					{
						Button.setCurrentTileIndex(0);	
					}
					else
					{
						Button.setCurrentTileIndex(1);
					}
					
					
				}					
			  return true;	
			}
			
		};
		
		Next.setPosition(getX(660), getY(220));
		Prev.setPosition(getX(195), getY(220));
		
		AddChilds();
				
	}

	public void AddChilds() 
	{
		// Attach order sets draw order, so the bee layer draws over the background and the button
		// and arrows draw on top.
		this.attachChild(bg);
		this.attachChild(beeLayer);
		this.attachChild(Button);
		this.attachChild(Next);
		this.attachChild(Prev);
		// Only these three sprites get touch areas; the bee cards and background do not react to
		// touch.
		this.registerTouchArea(Next);
		this.registerTouchArea(Prev);
		this.registerTouchArea(Button);
		// Each arrow gets its own modifier instance from a separate call.
		Next.registerEntityModifier(zoomInOutModifier());	
		Prev.registerEntityModifier(zoomInOutModifier());	
	}

	/**
	 * Creates an atlas exactly the size of one image, loads it, records it in myTextures and cuts
	 * the region from its top-left corner.
	 */
	public TextureRegion get_Sprite_region(int width, int height, String name) {
		
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(
				cxt.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		myTextures.add(bgTex);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bgTex, cxt.getAssets(), name, 0, 0);
	}
	
	/**
	 * Same as get_Sprite_region, but splits the image into col by row tiles.
	 */
	public TiledTextureRegion get_animatedSprite_region(int width, int height, String name, int col, int row) {
		
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(
				cxt.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		myTextures.add(bgTex);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex , cxt.getAssets(), name, 0, 0, col, row);
	}
	
	/**
	 * Identity mapping: positions here are used as given, unlike the camera scaling in Bee.
	 */
	public float getX(float value) {
		return value;
	}

	public float getY(float value) {
		return value;
	}

	/**
	 * One cycle shrinks to 0.9 over 0.5 s with a cubic ease and grows back to 1 over 0.5 s with a
	 * bounce, repeated Integer.MAX_VALUE times; all the listeners are empty.
	 */
	public LoopEntityModifier zoomInOutModifier()
	{
		return new LoopEntityModifier(new IEntityModifier.IEntityModifierListener() 
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
			{
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pEntityModifier,IEntity pEntity) 
			{				
			}
		}, Integer.MAX_VALUE, 
		new LoopEntityModifier.ILoopEntityModifierListener() 
		{
			
			@Override
			public void onLoopStarted(LoopModifier<IEntity> pLoopModifier,int pLoop, int pLoopCount) 
			{
				
			}
			
			@Override
			public void onLoopFinished(LoopModifier<IEntity> pLoopModifier,
					int pLoop, int pLoopCount) {
				
			}
		}, new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.9f, EaseCubicInOut.getInstance()), new ScaleModifier(0.5f, 0.9f, 1f, EaseBounceOut.getInstance())));

	}
	/**
	 * Lock state is re-read every time the scene is attached, since unlocks may have changed. The
	 * lock region loaded once in loadres serves every call.
	 */
	@Override
	public void onAttached() {
		super.onAttached();
		Chubby.setName("chubby", LockRegion);
		Lady.setName("lady", LockRegion);
		Rockstar.setName("rockstar", LockRegion);
		Sonic.setName("sonic", LockRegion);
		
		// SelectedBee must come from Prefs before the tile check, since Next and Prev step from
		// this value; it is used directly as an index into mBees.
		SelectedBee=Prefs.getCurrentSelectedBee();
		if(mBees.get(SelectedBee).mLocked)
		{
			Button.setCurrentTileIndex(0);	
		}
		else
		{
			Button.setCurrentTileIndex(1);
		}
		beeLayer.detachChildren();					
		beeLayer.attachChild(mBees.get(Prefs.getCurrentSelectedBee()));
		// The connectivity check is skipped on the first session.
		if(!Prefs.firstSession())
		{
			cxt.isInternetOn();
		}
	}
	
}
