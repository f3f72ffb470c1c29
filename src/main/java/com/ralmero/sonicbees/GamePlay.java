/*
 * Runs one session of a side-scrolling bee game on AndEngine with Box2D physics. onCreateScene
 * first returns a loading scene; its first update calls onCreateSceneResources once, which loads
 * textures, sounds, fonts, pools and the pause and game-over overlays, then calls CreateScene to
 * build layers, parallax, walls, timers, the per-frame handler and the contact listener, and to
 * read level layouts from XML. The loading scene hands over to the game scene only when every
 * texture in myTextures and PackTextures reports loaded. Each frame the handler scrolls hurdles,
 * flowers and pickups left by GAMESPEED, applies touch-driven forces to the bee body, and calls
 * createLevel when a level's last sprite comes on screen. The flags isGamePause, isGameOver,
 * startGame and startHurdles, together with the tempTimer reference, tie touch handling, pause and
 * resume, bonus timers and game over together. Restart and menu both finish this activity and
 * start a new one.
 */
package com.ralmero.sonicbees;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.flurry.android.FlurryAgent;
import com.ralmero.dynamicads.TenlogixAds;
import com.ralmero.sonicbees.pools.PoolFlower;
import com.ralmero.sonicbees.pools.PoolHurdle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.CustomSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCubicInOut;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GamePlay extends SimpleLayoutGameActivity implements IOnSceneTouchListener{
	//All CONSTANTS GOES HERE
	static int CAMERA_WIDTH; 
	static int CAMERA_HEIGHT;
	//All Variables are initiated here
	float PowerScale = 1;
	/**
	 * Pixels per frame that hurdles, flowers, pickups and the hive move left. It rises by 1 each
	 * time the score passes meterComparison and by 15 while the rocket bonus is active.
	 */
	public float GAMESPEED=4;
	/**
	 * Holds the speed without the rocket bonus. rocketSlowdownTimer lowers GAMESPEED until it is
	 * no longer above this value, then resetGameSpeed copies it back. The initializer copies 4,
	 * and the field is assigned again after GAMESPEED passes through getX.
	 */
	public float PREV_GAMESPEED = GAMESPEED;
	/**
	 * Static, so it survives into a new instance after restartGame. That is why
	 * onCreateSceneResources clears both flags. isGamePause is also true during game over and
	 * after a resurrect until the next tap.
	 */
	public static boolean isGamePause; 
	public static boolean isGameOver ;
	/**
	 * Set by onSceneTouchEvent and read each frame: TouchDown applies the upward force and TouchUp
	 * the downward one. At most one is true at a time, and Resurrected clears both.
	 */
	boolean TouchUp;
	boolean TouchDown;
	/**
	 * Range for the random level pick in createLevel: the index is start plus nextInt(end).
	 */
	int start;
	int end;
	int level=22;
	/**
	 * Number of layouts loadAllLevels reads, from tmx/level1.xml through tmx/level57.xml.
	 * createLevel also uses it for its widest score band and to wrap the level counter.
	 */
	int total_levels = 57;
	/**
	 * Running counts used by the loading scene's readiness check. Each count is reset to 0 at the
	 * first texture not yet on the hardware.
	 */
	int myTextureCount;
	int myPackTextureCount;
	boolean loadNewLevel = false;
	Random rand1 = new Random();
	Random rand2 = new Random();
	/**
	 * Counts onPause calls. onResume restarts music only after at least one pause, so the onResume
	 * at launch leaves the music start to onCreateSceneResources.
	 */
	int resume_counter;
	/**
	 * Main-thread Handler. Message 1 asks the ads library for an interstitial, message 3 vibrates
	 * for 100 ms when vibration is enabled, and other codes do nothing.
	 */
	Handler DialogHandler;

	//Texture Atlas's Objects
	BitmapTextureAtlas 
	beeAtlas,backgroundAtlas,hiveAtlas,flowerAtlas,helpAtlas,
	cloud2Atlas,cloud3Atlas,
	CloudAtlas,SunAtlas,pufAtlas,hurdlesAtlas,bonusAtlas,
	 background1Atlas,healthAtlas;
	
	//Fonts
	Font mFont,mFont2,mFont3; 
	//Textures for Font
	ITexture fontTexture,fontTexture2,fontTexture3;
	
	//Scene Base
	private Scene mScene;

	//Texture Regions
	TextureRegion beeFurRegion,HiveRegion,bigtreeRegion,hurdleUpRegion,hurdleDownRegion;
	TextureRegion thornRegion,mushroomRegion,fenceRegion;
	//PackTextures
	private TexturePackTextureRegionLibrary HurdleTexturePackLib;
	TiledTextureRegion beeRegion ,flowerRegion,magnetRegion,pufRegion,healthRegion,helpThumbRegion;
	TextureRegion helpBgRegion;
	//Sprites
	MainSprite  beeHiveBackground,bigTreeSprite,fenceSprite,treeBgSprite,mountainBgSprite,grassBgSprite;
	CustomSprite beeFurSprite,pauseButton,PauseBg,Resume,GameOverBg,Retry,helpBgSprite;
	Sprite BoostUp,Resurrect;
	CustomSprite Restart,MainMenu,Menu;
	AnimatedSprite pufSprite,healthSprite,helpThumbSprite,HelpTextSprite;
	
	//Pool 
	PoolHurdle pool_Thorn,pool_bigtree;
	/**
	 * One pool per hurdle image. createLevel takes items from these by sprite type and gives each
	 * item a fresh physics body.
	 */
	PoolHurdle pool_blackhr;
	PoolHurdle pool_hurdleUp;
	PoolHurdle pool_hurdleDown;
	/**
	 * Flower pool. Each pooled flower is given FlowerSound, which it plays when collected.
	 */
	PoolFlower pool_flower;
	PoolHurdle pool_mushroom;
	
	//Ads
	public FrameLayout AddsLayout;//MAIN ADDS LAYOUT
	ImageView adcrossingbtn;		//ADDS CROSSING BUTTON

	//Layers
	Entity FrontLayer,MiddleLayer,BackLayer; //ALL LAYERS
	/**
	 * The per-frame loops cast every child of hurdle_layer to Hurdle and every child of
	 * flower_layer to Flower, so only those types may be attached there.
	 */
	Entity hurdle_layer,flower_layer,bonus_layer;		//MIDDLE LEVEL LAYERS
	
	//Scrolling background
	private AutoParallaxBackground ParallaxBackground;
	
	/**
	 * Emits a burst of fur particles at the bee's centre when the bee touches a hurdle.
	 */
	CustomCircleOutlineParticleEmitter particle;	//Collision particle
	
	//#######PHYSICS
	private PhysicsWorld mPhysicsWorld;
	/**
	 * Opened from bodies.xml. createBody builds the bee, hurdle and flower bodies from shape
	 * names, and flipped variants are chosen by the Flipy and Flipx suffixes createLevel appends.
	 */
	private PhysicsEditorShapeLibrary physicsEditorShapeLibrary;
	/**
	 * Static wall bodies along the bottom and top of the screen. Their user data is the Rectangle
	 * itself, which is how beginContact recognises a wall.
	 */
	IAreaShape ground,roof;
		
	//BEE PLAYER
	Bee bee;
	
	//####POWER BAR ELEMENTS
	ScoreLayer gameScoreLayer;
	//###POWER BAR ELEMENTS END
	
    TimerHandler bonusTimer,magnetDurationTimer,rocketDurationTimer,rocketSlowdownTimer,resurrectTimer,healthTimer,tempTimer;
    /**
     * Seeded with 2 in CreateScene, so the magnet or rocket choice and the health spawn delays
     * follow the same sequence in every session.
     */
    Random bonusRand;
    Bonus bonusSprite;
    /**
     * Durations in seconds. magnetDuration and rocketDuration depend on upgrade levels stored in
     * Prefs.
     */
    int bonusTime,magnetDuration,rocketDuration;
    
    //MUSIC
    public Music bgMusic;
    //Sound
	public Sound btnClickSound,BoosterSound,TouchSound,GameOverSound,FlowerSound,
	ObjSound,MagnetSound,CollisionSound,HealthSound ;
    /**
     * Runs the delayed task that brings the ad layout back 30 seconds after the close button is
     * tapped.
     */
    Handler delayHandler;
    /**
     * Counts flowers collected while the bee is in MAGNET or ROCKET state; beginContact increments
     * them.
     */
    int flowerCollectedByRocket,flowerCollectedbyMagnet;
    

    /**
     * startHurdles turns true once the hive has scrolled off the left edge, and only then do
     * levels scroll and score speed-ups apply. startGame turns true on the first tap and gates
     * scoring and the pause button.
     */
    boolean startHurdles;
    boolean startGame;
    public Scene getScene(){return mScene;}
    
    // ###########ALL Functions of  <SceneGame> are defined here
	 public EngineOptions onCreateEngineOptions() {

		    DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		   
		    // Fixed logical resolution. FillResolutionPolicy stretches it to the surface, so all
		    // layout numbers in this class are in 960 by 540 units.
		    CAMERA_HEIGHT =540;
		    CAMERA_WIDTH =960;
		    // Prefs must be initialized here because resource loading and scene creation read bee
		    // type, upgrades, sound and music settings from it.
		    Prefs.InitializePrefs(GamePlay.this);
		    Prefs.setFirstSession();
		    camera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		    
		    //MULTIPLE TEXTURES INITIALIZED HERE
		    myTextures = new ArrayList<BitmapTextureAtlas>();
		    PackTextures = new ArrayList<ITexture>();
		    
		    // Full screen, fixed landscape, with the zoom camera covering the whole 960 by 540
		    // area.
		    EngineOptions  EO= new EngineOptions
		            (true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), camera);
		    
		    EO.getAudioOptions().setNeedsSound(true);
		    EO.getAudioOptions().setNeedsMusic(true);
		    EO.getRenderOptions().setDithering(true);
		    EO.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		    // Handler() binds to the Looper of the thread running this method. pauseGame and
		    // GameOver post to it from the engine thread, so the ad request and the vibration run
		    // on that Looper's thread.
		    DialogHandler = new Handler(){
			    	public void handleMessage(Message msg)
			    	{
			    		if(msg.what==1)
			    		{
			    			TenlogixAds.getInterestitial("Scene3",GamePlay.this);
			    		}
			    		else if(msg.what == 3)//Vibration
			    		{
			    			if(Settings.vibEnable)
			    				vibrator.vibrate(100);
			    		}
			    	}
			    	};
			    	DialogHandler.sendEmptyMessage(0);
		    // Used by message 3, which vibrates for 100 ms.
		    vibrator=(Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
		 return EO;	    
		}

		@Override
		protected void onCreate(Bundle pSavedInstanceState) {
			// The findViewById calls below rely on the layout from getLayoutID having been set
			// during super.onCreate.
			super.onCreate(pSavedInstanceState);
			TenlogixAds.enableAds(true, true, true, true, true, true, false, true);
			TenlogixAds.initTenlogixAds(getApplicationContext(), "ExampleStudio", false, TenlogixAds.ScreenOrientation_LandScape);
		    delayHandler = new Handler();
			 AddsLayout = (FrameLayout) findViewById(R.id.adslayout);
			 adcrossingbtn = (ImageView)findViewById(R.id.adcrossingbtn);
				// The close button for ads is shown only while a mobile or Wi-Fi network reports
				// connected.
				if(isInternetOn())
					adcrossingbtn.setVisibility(View.VISIBLE);
				else
					adcrossingbtn.setVisibility(View.INVISIBLE);

				// A tap hides the ads and the button for 30000 ms (30 s), then restores the layout
				// and shows the button again only if a network is still connected.
				adcrossingbtn.setOnClickListener(new View.OnClickListener(){
					public void onClick(View view) {
						adcrossingbtn.setVisibility(View.INVISIBLE);
						AddsLayout.setVisibility(View.INVISIBLE);
						delayHandler.postDelayed(new Runnable() {
							public void run() {
								AddsLayout.setVisibility(View.VISIBLE);
								if(isInternetOn())
									adcrossingbtn.setVisibility(View.VISIBLE);
								else
									adcrossingbtn.setVisibility(View.INVISIBLE);
				
							}
						}, 30000);

					}

				});
				
		}
		protected void onCreateResources() {
			// Asset paths used later, such as "power/bar.png" or "click.ogg", resolve under these
			// base folders, so the base paths must be set before any createFromAsset call.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			FontFactory.setAssetBasePath("fonts/");
			SoundFactory.setAssetBasePath("mfx/");
			MusicFactory.setAssetBasePath("mfx/");
		}
	
		//Before Loading Level this function loads main resources
		protected void onCreateSceneResources() {
			
		// Static flags carry over from the previous activity instance after restartGame, so they
		// are reset at the start of every session.
		isGamePause = false;
	    isGameOver = false;
	    startHurdles = false;
	    startGame = false;
	    // The first speed-up happens at a score of 1000, and the threshold then doubles each time.
	    meterComparison =1000;
		// Zero gravity world with no sleeping bodies. All bee movement comes from the forces,
		// damping and velocities set in this class.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0f, 0f), false);
	    
		hurdle_layer=new Entity();
		flower_layer=new Entity();
		FrontLayer = new Entity();
		BackLayer=new Entity();
		MiddleLayer=new Entity();
		bonus_layer=new Entity();
		

		//ALL Images Loaded Bellow
		beeAtlas=new BitmapTextureAtlas(this.getTextureManager(),1040,520,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each atlas is loaded and added to myTextures so the loading scene waits until it is on
		// the hardware.
		beeAtlas.load();myTextures.add(beeAtlas);
		backgroundAtlas=new BitmapTextureAtlas(this.getTextureManager(),1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backgroundAtlas.load();myTextures.add(backgroundAtlas);
		background1Atlas=new BitmapTextureAtlas(this.getTextureManager(),1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		background1Atlas.load();myTextures.add(background1Atlas);
		hiveAtlas=new BitmapTextureAtlas(this.getTextureManager(),1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		hiveAtlas.load();myTextures.add(hiveAtlas);
		hurdlesAtlas=new BitmapTextureAtlas(this.getTextureManager(),1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		hurdlesAtlas.load();myTextures.add(hurdlesAtlas);
		flowerAtlas=new BitmapTextureAtlas(this.getTextureManager(),1024, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		flowerAtlas.load();myTextures.add(flowerAtlas);
		CloudAtlas=new BitmapTextureAtlas(this.getTextureManager(),960, 540, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CloudAtlas.load();myTextures.add(CloudAtlas);
		SunAtlas=new BitmapTextureAtlas(this.getTextureManager(),960, 540, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		SunAtlas.load();myTextures.add(SunAtlas);
		cloud2Atlas=new BitmapTextureAtlas(this.getTextureManager(),960, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cloud2Atlas.load();myTextures.add(cloud2Atlas);
		cloud3Atlas=new BitmapTextureAtlas(this.getTextureManager(),960, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cloud3Atlas.load();myTextures.add(cloud3Atlas);
		pufAtlas=new BitmapTextureAtlas(this.getTextureManager(),512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pufAtlas.load();myTextures.add(pufAtlas);
		bonusAtlas=new BitmapTextureAtlas(this.getTextureManager(),1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bonusAtlas.load();myTextures.add(bonusAtlas);
		healthAtlas=new BitmapTextureAtlas(this.getTextureManager(),1024, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		healthAtlas.load();myTextures.add(healthAtlas);
		helpAtlas=new BitmapTextureAtlas(this.getTextureManager(),960, 540, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		helpAtlas.load();myTextures.add(helpAtlas);
	    
//ALL BITMAP REGIONS Loaded Bellow
		BitmapTextureAtlas beeFurAtlas=new BitmapTextureAtlas(this.getTextureManager(),16,16);
		beeFurAtlas.load();
		beeFurRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(beeFurAtlas,this.getAssets(), "fur.png",0,0);
		// The bee sheet has 5 columns and 4 rows, 20 frames in all. GameOver freezes on frame 0,
		// 5, 10 or 15, the first frame of each row, depending on the bee type.
		beeRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(beeAtlas,this.getAssets(),"bee.png",0,0,5,4);
		HiveRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(hiveAtlas,this.getAssets(), "hive.png",0,0);
		magnetRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bonusAtlas,this.getAssets(), "bonus.png",0,0,5,4);
		pufRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pufAtlas,this.getAssets(), "puf.png",0,0,4,2);
		healthRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(healthAtlas,this.getAssets(),"health.png",0,0,9,1);
		helpBgRegion =BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas,this.getAssets(), "helpbg.png",0,0);

		
		BitmapTextureAtlas HelpAtlas = new BitmapTextureAtlas(getTextureManager(), 650, 361, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		HelpAtlas.load();
		helpThumbRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(HelpAtlas, this.getAssets(), "thumb.png", 0, 0, 2, 1);
		
		
		beeHiveBackground=new MainSprite(0,0, HiveRegion, this.getVertexBufferObjectManager());
		beeHiveBackground.setScaleCenter(0, 0);
		// getX returns its argument unchanged, so both scale factors come out as 1 and the hive
		// keeps its texture size.
		beeHiveBackground.setScale(this.getX(beeHiveBackground.getWidth())/HiveRegion.getWidth(),
				this.getX(beeHiveBackground.getHeight())/HiveRegion.getHeight());
		// Places the hive 65 px from the left with its bottom on the screen's bottom edge: y = 540
		// minus the scaled height.
		beeHiveBackground.setPosition(this.getX(65),CAMERA_HEIGHT - beeHiveBackground.getHeightScaled());
		pufSprite=new AnimatedSprite(0, 0, pufRegion, this.getVertexBufferObjectManager());
	
		physicsEditorShapeLibrary = new PhysicsEditorShapeLibrary();
		// The shape library must be open before the Bee is constructed, because the bee gets its
		// body from it.
		physicsEditorShapeLibrary.open(GamePlay.this, "bodies.xml");
		bee=new Bee(this.getX(200),this.getY(300),beeRegion, this.getVertexBufferObjectManager(),mPhysicsWorld,
				physicsEditorShapeLibrary);
		bee.setState(Bee.NORMAL);
		
		
		try {
			// Every hurdle region comes from one packed texture. Its texture is added to
			// PackTextures so the loading scene also waits for it.
			TexturePackLoader Loader = new TexturePackLoader( this.getTextureManager(), "gfx/" );
			TexturePack spritesheetTexturePack = Loader.loadFromAsset( getAssets(), "HurdlesTextures.xml" );
			spritesheetTexturePack.loadTexture();
			PackTextures.add(spritesheetTexturePack.getTexture());
			this.HurdleTexturePackLib = spritesheetTexturePack. getTexturePackTextureRegionLibrary();

		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		}

		mushroomRegion = HurdleTexturePackLib.get(HurdlesTextures.MUSHROOM_ID);
		thornRegion=HurdleTexturePackLib.get(HurdlesTextures.THORN_ID);
		bigtreeRegion=HurdleTexturePackLib.get(HurdlesTextures.BIGTREE_ID);
		hurdleDownRegion=HurdleTexturePackLib.get(HurdlesTextures.DOWN_ID);
		hurdleUpRegion=HurdleTexturePackLib.get(HurdlesTextures.UP_ID);
		fenceRegion = HurdleTexturePackLib.get(HurdlesTextures.BLACKHR_ID);
		// Ten flower animation frames in a single row.
		flowerRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(flowerAtlas,this.getAssets(), "flower.png",0,0,10,1);	

		fontTexture = new BitmapTextureAtlas(this.getTextureManager(),256, 256);
	    fontTexture.load();
	    
	    fontTexture2 = new BitmapTextureAtlas(this.getTextureManager(),256, 256);
	    fontTexture2.load();
	    
	    fontTexture3 = new BitmapTextureAtlas(this.getTextureManager(),512, 512);
	    fontTexture3.load();
	    
		// Same typeface at three sizes: 40 for the score layer, 50 for the game-over numbers and
		// 28 for the objectives.
		mFont = FontFactory.createFromAsset(this.getFontManager(),fontTexture ,this.getAssets(), "CHEESEBU.TTF", this.getX(40), true, -1);
		mFont.load();


		mFont2 =FontFactory.createFromAsset(this.getFontManager(),fontTexture2 ,this.getAssets(),
				 "CHEESEBU.TTF", this.getX(50), true, -1);
		mFont2.load();
		
		mFont3 =FontFactory.createFromAsset(this.getFontManager(),fontTexture3 ,this.getAssets(),
				 "CHEESEBU.TTF", this.getX(28), true, -1);
		mFont3.load();
		
		//LOAD POWER BAR
		gameScoreLayer=new ScoreLayer(this,get_Sprite_region(175, 37, "power/bar.png"),
				get_Sprite_region(70, 71, "power/"+Prefs.getCurrentSelectedBee()+".png") ,
				get_Sprite_region(159, 52, "power/flower.png"), get_Sprite_region(159, 52, "power/score.png"),
				this.getVertexBufferObjectManager(),mFont
				,get_Sprite_region(175, 37, "power/barbg.png")
				,get_AnimatedSprite_region(296, 70, "power/gliter.png",2,1)
				);
		
		// Touch handler for the pause button. It only reacts after the first tap has started the
		// game: pressing enlarges it to 1.2, and releasing restores the size and calls pauseGame.
		pauseButton=new CustomSprite(0,0,get_Sprite_region(140, 140, "pause.png"),this.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					if(startGame)
						setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					if(startGame)
					{
						setScale(1.0f);
						if(Settings.SoundEnable)
						btnClickSound.play();
			pauseGame();
					}
				}				
				return true;
			}
		};
		
		pauseButton.setSize(this.getX(80), this.getY(80));
		pauseButton.setPosition(this.getX(840), this.getY(10));
		
		/*
		 * ########
		 * POOL CONTAINERS BELLOW
		 * ########
		 */
		pool_bigtree = new PoolHurdle(bigtreeRegion,  this.getEngine());
		pool_hurdleDown = new PoolHurdle(hurdleDownRegion,  this.getEngine());
		pool_hurdleUp =  new PoolHurdle(hurdleUpRegion,  this.getEngine());
		pool_blackhr = new PoolHurdle(fenceRegion, this.getEngine());
		pool_Thorn = new PoolHurdle(thornRegion, this.getEngine());
		pool_mushroom=new PoolHurdle(mushroomRegion, this.getEngine());
		
	    try {
	        // If a sound fails to load, the stack trace is printed and that field stays null.
	        btnClickSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "click.ogg");
	        TouchSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "touch.ogg");
	        GameOverSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "gameover.ogg");
	        FlowerSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "flower.ogg");
	        CollisionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "collision.ogg");
	        HealthSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "health.ogg");
	        MagnetSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "magnet.ogg");
	        BoosterSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "rocket.ogg");
	        ObjSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "objective.ogg");
	    } catch (final IllegalStateException e) {
	        e.printStackTrace();
	    } catch (final IOException e) {
	        e.printStackTrace();
	    }
	    
	    try {
	    	bgMusic = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "bgmusic.ogg");
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    
	    // Sound and music switches are copied from Prefs once per session; the touch handlers read
	    // Settings.
	    Settings.SoundEnable=Prefs.getSound();
	    Settings.MusicEnable=Prefs.getMusic();

	        // The background music loops for the whole session. pauseGame, GameOver and onPause
	        // pause it, and Resume or onResume play it again when music is enabled.
	        if(Settings.MusicEnable) {
	           bgMusic.setLooping(true);
	         bgMusic.play();
	        }
	    
		pool_flower= new PoolFlower(flowerRegion, this,FlowerSound);
		
		// The pause overlay registers the touch areas of its three buttons when attached and
		// unregisters them when detached, so the buttons only respond while it is shown. The
		// buttons are assigned below, but the overlay is attached only later.
		PauseBg = new CustomSprite(0,0,get_Sprite_region(960, 540, "pause/bg.png"), this.getVertexBufferObjectManager()){
			@Override
			public void onAttached() {
				mScene.registerTouchArea(Resume);
	mScene.registerTouchArea(MainMenu);
	mScene.registerTouchArea(Restart);
			super.onAttached();
			}
			@Override
			public void onDetached() {
				mScene.unregisterTouchArea(Resume);
	mScene.unregisterTouchArea(MainMenu);
	mScene.unregisterTouchArea(Restart);
			super.onDetached();
			}
		};
		PauseBg.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
		
		// Resume undoes pauseGame: it reactivates the bee body, restarts parallax, the active
		// timer, flower and bonus animations and music, removes the overlay and registers the
		// pause button again.
		Resume =new CustomSprite(0,0,get_Sprite_region(140, 140, "pause/resume.png"), this.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					this.setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					this.setScale(1.0f);
					bee.getBody().setActive(true);
					if(Settings.SoundEnable)
					btnClickSound.play();
					isGamePause=false;
					ParallaxBackground.resumeParralax();
					bee.startAnimation();
					try {
						// tempTimer is whichever magnet, rocket or resurrect timer is current. Any
						// exception from resuming it is ignored.
						if(tempTimer!=null)
							tempTimer.ResumeTimer();
					} catch (Exception e) {}
					for(int i=0; i<flower_layer.getChildCount();i++){Flower f =(Flower) flower_layer.getChildByIndex(i); f.animate(100);}
					// Any state other than MAGNET, including NORMAL, takes the showRocket branch.
					if(bonusSprite.getState()==Bonus.MAGNET)
						bonusSprite.showMagnet();
					else bonusSprite.showRocket();
					
					PauseBg.detachSelf();
					if(Settings.MusicEnable) bgMusic.play();
					mScene.registerTouchArea(pauseButton);
					return true;
				}
				return true;
			}
		};

Restart =new CustomSprite(0,0,get_Sprite_region(140, 140, "pause/restart.png"), this.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					this.setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					setScale(1.0f);
					if(Settings.SoundEnable)
						btnClickSound.play();
					// restartGame replaces this activity with a new instance, so the whole scene
					// is rebuilt from scratch.
					restartGame();	
				}
				return true;
			}
		};

		MainMenu =new CustomSprite(0,0,get_Sprite_region(140, 140, "pause/menu.png"), this.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					this.setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					setScale(1.0f);
					if(Settings.SoundEnable)
						btnClickSound.play();
					// Leaves play by finishing this activity and opening the starting screen.
					finish();
					startActivity(new Intent(GamePlay.this,StartingActivity.class));
				}
				return true;
			}
		};
		
		this.Resume.setSize(this.getX(Resume.getTextureRegion().getWidth()), this.getY(Resume.getTextureRegion().getHeight()));
		this.Restart.setSize(this.getX(Restart.getTextureRegion().getWidth()), this.getY(Restart.getTextureRegion().getHeight()));
		this.MainMenu.setSize(this.getX(MainMenu.getTextureRegion().getWidth()), this.getY(MainMenu.getTextureRegion().getHeight()));
		PauseBg.attachChild(Resume);
		PauseBg.attachChild(Restart);
		PauseBg.attachChild(MainMenu);
		
		Resume.setPosition(this.getX(270),this.getY(300));
		Restart.setPosition(this.getX(420),this.getY(300));
		MainMenu.setPosition(this.getX(570),this.getY(300));
		
		
		// When the game-over overlay is attached, it registers its buttons and fills in the
		// numbers. With no resurrects left, it hides Resurrect and saves the flower count and high
		// score right away. Otherwise saving waits for Menu or Retry, since Resurrect continues
		// the same run.
		GameOverBg = new CustomSprite(0,0,get_Sprite_region(960, 640, "pause/gameoverbg.png"),
				this.getVertexBufferObjectManager()){
			@Override
			public void onAttached() {	mScene.registerTouchArea(Retry);
				mScene.registerTouchArea(Menu);
				mScene.registerTouchArea(BoostUp);
				if(Prefs.getResurrects()<=0)
				{
					Resurrect.setVisible(false);
					Prefs.setFlowers(gameScoreLayer.getFlowers());
					if(Prefs.getHighScore()<gameScoreLayer.getScore())
						Prefs.setHighScore(gameScoreLayer.getScore());
				}
				else{	Resurrect.setVisible(true);
				mScene.registerTouchArea(Resurrect);
				}
				Score.setText(""+gameScoreLayer.getScore());
				// A stored value of zero or less is replaced by this run's figure. Example: stored
				// high score 0 and run score 1500 shows 1500.
				if(Prefs.getFlowers()<=0)
					TotalFlowers.setText(""+gameScoreLayer.getFlowers());
				else TotalFlowers.setText(""+Prefs.getFlowers());
				FlowerCount.setText("" + gameScoreLayer.getFlowers());
				if(Prefs.getHighScore()<=0)
					HighScore.setText(""+gameScoreLayer.getScore());
				else HighScore.setText(""+Prefs.getHighScore());
			super.onAttached();
			}
			@Override
			public void onDetached() {
				mScene.unregisterTouchArea(Retry);
				mScene.unregisterTouchArea(Menu);
				mScene.unregisterTouchArea(Resurrect);
				mScene.unregisterTouchArea(BoostUp);
			super.onDetached();
			}};
			GameOverBg.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
		// Continues the run by calling Resurrected, which uses up one stored resurrect.
		Resurrect =new Sprite(0,0,get_Sprite_region(154, 145, "pause/resurrect.png"), this.getVertexBufferObjectManager()){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
							this.setScale(1.2f);
						}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
							setScale(1.0f);
							if(Settings.SoundEnable)
								btnClickSound.play();
							Resurrected();
						}
						return true;
					}
				};
		Menu=new CustomSprite(0,0,get_Sprite_region(140, 140, "pause/menu.png"), this.getVertexBufferObjectManager()){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
							this.setScale(1.2f);
						}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
							setScale(1.0f);
							if(Settings.SoundEnable)
								btnClickSound.play();
							// Flowers are saved here only when resurrects remain, because with
							// none left onAttached has already saved them.
							if(Prefs.getResurrects()>0) Prefs.setFlowers(gameScoreLayer.getFlowers());
							if(Prefs.getHighScore()<gameScoreLayer.getScore())
								Prefs.setHighScore(gameScoreLayer.getScore());
							finish();
							startActivity(new Intent(GamePlay.this,StartingActivity.class));
						}
						return true;
					}
				};
		Retry =new CustomSprite(0,0,get_Sprite_region(140, 140, "pause/restart.png"), this.getVertexBufferObjectManager()){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
							this.setScale(1.2f);
						}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
							setScale(1.0f);
							if(Settings.SoundEnable)
								btnClickSound.play();
							if(Prefs.getResurrects()>0) Prefs.setFlowers(gameScoreLayer.getFlowers());
							if(Prefs.getHighScore()<gameScoreLayer.getScore())
								Prefs.setHighScore(gameScoreLayer.getScore());
							restartGame(); 
						}
						return true;
					}
				};
				// Sets Settings.OpenStore and returns to the starting screen.
				BoostUp =new Sprite(0,0,get_Sprite_region(154, 145, "pause/boostup.png"), this.getVertexBufferObjectManager()){
							@Override
							public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
									float pTouchAreaLocalX, float pTouchAreaLocalY) {
								if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
									this.setScale(1.2f);
								}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
									setScale(1.0f);
									if(Settings.SoundEnable)
										btnClickSound.play();
									Settings.OpenStore=true;
									finish();
									startActivity(new Intent(GamePlay.this,StartingActivity.class));
								}
								return true;
							}
						};
			GameOverBg.attachChild(Menu);
			GameOverBg.attachChild(Retry);
			GameOverBg.attachChild(BoostUp);
			GameOverBg.attachChild(Resurrect);
			Resurrect.setSize(this.getX(Resurrect.getTextureRegion().getWidth()), this.getY(Resurrect.getTextureRegion().getHeight()));
			Menu.setSize(this.getX(Menu.getTextureRegion().getWidth()), this.getY(Menu.getTextureRegion().getHeight()));
			Retry.setSize(this.getX(Retry.getTextureRegion().getWidth()), this.getY(Retry.getTextureRegion().getHeight()));
			BoostUp.setSize(this.getX(BoostUp.getTextureRegion().getWidth()), this.getY(BoostUp.getTextureRegion().getHeight()));
			Resurrect.setPosition(this.getX(650),this.getY(240));
			Menu.setPosition(this.getX(600),this.getY(330));
			Retry.setPosition(this.getX(230),this.getY(330));
			BoostUp.setPosition(this.getX(200),this.getY(240));
			// Both offer buttons pulse through the endless zoom loop from zoomInOutModifier.
			Resurrect.registerEntityModifier(zoomInOutModifier());
			BoostUp.registerEntityModifier(zoomInOutModifier());
			
			// The initial strings give each Text its capacity, so the numbers set later must fit
			// in five or six characters.
			FlowerCount = new Text(this.getX(520), this.getY(100),this.mFont2, "10000",
					this.getVertexBufferObjectManager());
					Score = new Text(this.getX(520), this.getY(160),this.mFont2, "10000",				
					this.getVertexBufferObjectManager());
					TotalFlowers = new Text(this.getX(520), this.getY(240),this.mFont2, "100000",
						this.getVertexBufferObjectManager());
					 HighScore = new Text(this.getX(420), this.getY(425),this.mFont2, "10000",				
							this.getVertexBufferObjectManager());
					
			GameOverBg.attachChild(HighScore);
			GameOverBg.attachChild(Score);
			GameOverBg.attachChild(TotalFlowers);
			GameOverBg.attachChild(FlowerCount);
			
			// getX is the identity, so GAMESPEED stays 4. PREV_GAMESPEED is copied after it so
			// both start equal.
			GAMESPEED = this.getX(GAMESPEED);
			PREV_GAMESPEED = GAMESPEED;
			
			// Runs last because the scene uses the regions, pools, sounds and overlays created
			// above.
			CreateScene();
		}
	
		public void pauseGame(){
			// Does nothing when already paused or over, so a second back press or pause tap cannot
			// stack overlays.
			if(!isGamePause && !isGameOver){
				mScene.unregisterTouchArea(pauseButton);
				DialogHandler.sendEmptyMessage(1);
				isGamePause = true;
				ParallaxBackground.pauseParralax();
				bee.stopAnimation();
				mPhysicsWorld.setGravity(new Vector2(0, 0));
				// Pauses whichever bonus or resurrect timer is current so its countdown stops
				// during the pause. Any exception is ignored.
				try {if(tempTimer!=null)tempTimer.PauseTimer(); } catch (Exception e) {}
				for(int i= 0; i<flower_layer.getChildCount();i++){Flower f =(Flower) flower_layer.getChildByIndex(i); f.stopAnimation();}
				if(bonusSprite.hasParent())bonusSprite.stopAnimation();
				mScene.attachChild(PauseBg);
				bgMusic.pause();
				// An inactive body leaves the simulation, so the bee stays in place while paused.
				// Resume turns it back on.
				bee.getBody().setActive(false);
				ParallaxBackground.pauseParralax();
				CallPlayhaven();
			}
		}
		public void GameOver(){
			ParallaxBackground.pauseParralax();
			if(Settings.SoundEnable)
				GameOverSound.play();	 
			// The games-played counter is incremented only when the game was running, not when it
			// was already paused.
			if(!isGamePause)
			Prefs.setGamesPlayed();
			
			DialogHandler.sendEmptyMessage(1);
			isGamePause = true;
			isGameOver = true;
			// Detaching first means the overlay is never attached twice if GameOver runs again.
			GameOverBg.detachSelf();
			mScene.attachChild(GameOverBg);
				bee.stopAnimation();
				for(int i= 0; i<flower_layer.getChildCount();i++){Flower f =(Flower) flower_layer.getChildByIndex(i); f.stopAnimation();}
				if(bonusSprite.hasParent()) bonusSprite.stopAnimation();
				bgMusic.pause();
				// The connector is unregistered before the body is destroyed so nothing reads the
				// destroyed body. The bee body is null afterwards.
				PhysicsConnector connector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(bee);
			mPhysicsWorld.unregisterPhysicsConnector(connector);
				mPhysicsWorld.destroyBody(bee.getBody());
			bee.setBody(null);
			
			if(bee.getType()==Bee.TYPE_1) bee.animate(new long[]{70}, new int[]{0});
			if(bee.getType()==Bee.TYPE_2) bee.animate(new long[]{70}, new int[]{5});
			if(bee.getType()==Bee.TYPE_3) bee.animate(new long[]{70}, new int[]{10});
			if(bee.getType()==Bee.TYPE_4) bee.animate(new long[]{70}, new int[]{15});
				// The fall animation drops the bee from its current y to the bottom (540) over 1.3
				// s while it turns 512 degrees backwards over 3 s.
				bee.registerEntityModifier(new MoveModifier(1.3f, bee.getX(), bee.getX(), bee.getY(), 
						this.CAMERA_HEIGHT));
				bee.registerEntityModifier(new RotationModifier(3, bee.getRotation(), bee.getRotation()-512));
		
				mScene.unregisterTouchArea(pauseButton);
				CallPlayhaven();
		}
	
		/**
		 * Continues the run: uses a resurrect, restores full health, removes the game-over overlay
		 * and shows the help overlay again. isGamePause stays true, so nothing scrolls until the
		 * next tap.
		 */
		public void Resurrected() {
		    mScene.registerTouchArea(pauseButton);
			Prefs.UseResurrects();
			bee.clearEntityModifiers();
			bee.setType(Prefs.getCurrentSelectedBee());
			isGamePause = true;
			isGameOver = false;
			gameScoreLayer.PowerScale=1;
			PowerScale=1;
			GameOverBg.detachSelf();
			bee.stopAnimation();
			TouchDown = false;
			TouchUp = false;
			bee.getBody().setFixedRotation(true);
			bee.startAnimation();
			if(!helpBgSprite.hasParent()){
				mScene.attachChild(helpBgSprite);
				mScene.attachChild(helpThumbSprite);
			}

			// Box2D positions are in metres at 32 px each. getX(200)/32 = 6.25 m, or 200 px.
			// CAMERA_HEIGHT/2/32 is integer division: 540/2 = 270, and 270/32 = 8 m, or 256 px.
			bee.getBody().setTransform(this.getX(200)/32, this.CAMERA_HEIGHT/2/32, bee.getBody().getAngle());
			
			for(int i= 0; i<flower_layer.getChildCount();i++)
				{Flower f =(Flower) flower_layer.getChildByIndex(i); f.animate(100);}
			if(bonusSprite.getState()==Bonus.MAGNET)
				bonusSprite.showMagnet();
			else bonusSprite.showRocket();
			PauseBg.detachSelf();
			if(Settings.MusicEnable) bgMusic.play();
			// Tag 1 marks a resurrect waiting for its first tap. onSceneTouchEvent then clears the
			// tag and restarts the 5 s resurrectTimer, which ends the grace period.
			bee.resurrec(true);
			resurrectTimer.setTag(1);
			tempTimer=resurrectTimer;
			// Hurdles are switched off so the bee cannot collide at once. The per-frame handler
			// does not switch them on while bee.isResurrecting is set.
			for(int i= 0; i<hurdle_layer.getChildCount();i++){Hurdle hurdle = (Hurdle) hurdle_layer.getChildByIndex(i); hurdle.getBody().setActive(false);}
			
		}

		public void resetGameSpeed() {
			GAMESPEED = PREV_GAMESPEED;
		}

		@Override
		protected Scene onCreateScene() {
			// Returns a loading scene at once. Its update handler runs onCreateSceneResources
			// once, guarded by CallInit, and keeps checking textures until the game scene can be
			// shown.
			Scene LoadingScene = new Scene();
			Sprite LoadingSprite = new Sprite(0,0,get_Sprite_region(960, 540, "load.png"),this.getVertexBufferObjectManager());
			LoadingSprite.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
			LoadingScene.attachChild(LoadingSprite);
			/*
			 * PUT ALL IMAGES PRELOADING CONDITION HERE
			 */
			LoadingScene.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {}
				
				@Override
				public void onUpdate(float pSecondsElapsed) {
					if (!CallInit) {
						CallInit=true;
						GamePlay.this.onCreateSceneResources();
					}
					/*
					 * UNTIL THIS CONDITION IS SATISFIED LOADINGSCREEN WILL BE SHOWING
					 */
					for(int i = 0; i<myTextures.size();i++){
						if(myTextures.get(i).isLoadedToHardware()) myTextureCount++;
						else {myTextureCount = 0; break;} }
					for(int i = 0; i<PackTextures.size();i++){
						if(PackTextures.get(i).isLoadedToHardware()) myPackTextureCount++;
						else {myPackTextureCount = 0; break;} }
					
	            if (myTextureCount == myTextures.size() && myPackTextureCount == PackTextures.size()) {
	            	// Runs once every texture is ready. The objectives and their image are
	            	// created, and the engine switches to the game scene, after which this loading
	            	// handler no longer runs.
	            	objectiveObj= new Objectives(GamePlay.this, get_Sprite_region(542, 82, "objectives/obj.png"), mFont3);
		            mEngine.setScene(mScene);
	            }
				}
			});
			return LoadingScene;
		}
			
		protected void CreateScene() {
			this.mEngine.registerUpdateHandler(new FPSLogger());
			mScene = new Scene();
			mScene.setOnSceneTouchListener(this);

			// The bonus starts at x = 1400, beyond the right edge at 960. bonusTimer moves it back
			// in before showing it.
			bonusSprite = new Bonus(1400, 200,magnetRegion, this.getVertexBufferObjectManager());
			bonusSprite.setState(Bonus.NORMAL);
			bonusSprite.setScaleCenter(0, 0);
			bonusSprite.setScale(this.getX(bonusSprite.getWidth())/bonusSprite.getWidth(),
					this.getY(bonusSprite.getHeight())/bonusSprite.getHeight());

			// Parallax layers move at different factors: bg1 at 0, so it stays still, bg2 at -4,
			// bg3 at -6, the ground strip at -GAMESPEED-10 (that is -14 at start) and the wind
			// layer at -5.7.
			ParallaxBackground = new AutoParallaxBackground(0, 0, 0, this.getX(5));
			ParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(0, 0,get_Sprite_region(960, 540, "backgrounds/bg1.png") ,this.getVertexBufferObjectManager()),CAMERA_WIDTH,CAMERA_HEIGHT));
			ParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(this.getX(-4), new Sprite(0,0,get_Sprite_region(960, 540, "backgrounds/bg2.png"), this.getVertexBufferObjectManager()),CAMERA_WIDTH,CAMERA_HEIGHT));
			ParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(this.getX(-6), new Sprite(0,0,get_Sprite_region(960, 540, "backgrounds/bg3.png"), this.getVertexBufferObjectManager()),CAMERA_WIDTH,CAMERA_HEIGHT));
			// The 161 px ground strip sits at y = 540 - 161 = 379, along the bottom edge.
			ParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-GAMESPEED-this.getX(10), new Sprite(0,this.CAMERA_HEIGHT-this.getY(161),get_Sprite_region(960, 161, "backgrounds/bg4.png"), this.getVertexBufferObjectManager()),CAMERA_WIDTH,this.getY(161)));
			ParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(this.getX(-5.7f), new Sprite(0,0,get_Sprite_region(960, 540, "backgrounds/windBg.png"), this.getVertexBufferObjectManager()),CAMERA_WIDTH,CAMERA_HEIGHT));
			mScene.registerUpdateHandler(ParallaxBackground);

			startGame = false;
			mScene.setBackground(ParallaxBackground);
			mScene.attachChild(BackLayer);
			mScene.attachChild(MiddleLayer);
			mScene.attachChild(FrontLayer);
	
			FrontLayer.attachChild(flower_layer);
			FrontLayer.attachChild(bonus_layer);
			MiddleLayer.attachChild(hurdle_layer);
			
			//health
		    healthSprite = new AnimatedSprite(400, 200, healthRegion, this.getVertexBufferObjectManager());
			
			// The ground is 960 × 1000 px long and 2 px tall at y = 538, and the roof spans the
			// screen at y = 0. The fixture has density 0, elasticity 0 and friction 2.5.
			ground=new Rectangle(0,CAMERA_HEIGHT-2,CAMERA_WIDTH*1000,2,this.getVertexBufferObjectManager());
			roof =new Rectangle(0,0,CAMERA_WIDTH,2,this.getVertexBufferObjectManager());
			FixtureDef WALL_FIX = PhysicsFactory.createFixtureDef(0, 0, 2.5f);
			PhysicsFactory.createBoxBody(mPhysicsWorld,ground,BodyDef.BodyType.StaticBody,WALL_FIX).setUserData(ground);
			PhysicsFactory.createBoxBody(mPhysicsWorld,roof,BodyDef.BodyType.StaticBody,WALL_FIX).setUserData(roof);
			// Registering the world on the scene makes it step once per scene update.
			mScene.registerUpdateHandler(mPhysicsWorld);

			// The hive scrolls away first. Level hurdles only start moving once it has left the
			// screen.
			MiddleLayer.attachChild(beeHiveBackground);

			MiddleLayer.attachChild(bee);
			
			// Help overlay shown until the first tap; onSceneTouchEvent detaches it and the thumb.
			helpBgSprite = new CustomSprite(0,0, helpBgRegion, this.getVertexBufferObjectManager());
			helpBgSprite.setSize(this.getX(helpBgSprite.getWidthScaled()), this.getY(helpBgSprite.getHeightScaled()));
			helpBgSprite.setPosition(0, 0);
			
			helpThumbSprite = new AnimatedSprite(0, 0, helpThumbRegion, this.getVertexBufferObjectManager());
			helpThumbSprite.setSize(this.getX(250),this.getY(250));
			helpThumbSprite.setPosition(CAMERA_WIDTH-this.getX(220), CAMERA_HEIGHT-this.getY(220));
			
			HelpTextSprite = new AnimatedSprite(0, 0,get_AnimatedSprite_region(994, 64, "tap.png",2,1), this.getVertexBufferObjectManager());
			HelpTextSprite.setSize(this.getX(420), this.getY(60));
			HelpTextSprite.setPosition(this.getX(300), this.getY(100));
			// Alternates two frames every 1000 ms. Frame 1 moves the text to (280, 200) with thumb
			// tile 0, and the other frame puts it back at (300, 100) with thumb tile 1.
			HelpTextSprite.animate(1000, new AnimatedSprite.IAnimationListener() {
				@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {}
				@Override public void onAnimationFrameChanged(	AnimatedSprite pAnimatedSprite,	int pOldFrameIndex,int pNewFrameIndex) {
					if(pNewFrameIndex==1){HelpTextSprite.setPosition(GamePlay.this.getX(280), GamePlay.this.getY(200));helpThumbSprite.setCurrentTileIndex(0);}
					else {HelpTextSprite.setPosition(GamePlay.this.getX(300), GamePlay.this.getY(100));helpThumbSprite.setCurrentTileIndex(1);}
				}
				@Override public void onAnimationLoopFinished(	AnimatedSprite pAnimatedSprite,	int pRemainingLoopCount,int pInitialLoopCount) {}
				@Override public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {}
			});

			mScene.attachChild(helpBgSprite);
			mScene.attachChild(helpThumbSprite);
			helpBgSprite.attachChild(HelpTextSprite);
			bee.setType(Prefs.getCurrentSelectedBee());
			bee.getBody().setFixedRotation(true);
			// The background stays still until the first tap sets it moving at 5 per second.
			ParallaxBackground.setParallaxChangePerSecond(0);
			particle = new CustomCircleOutlineParticleEmitter(this.beeFurRegion);
			bonusRand = new Random(2);

			// Magnet upgrade levels 1 to 4 give 5, 8, 12 or 15 seconds. Any other value leaves the
			// field at its default of 0.
			if(Prefs.getUpgradeItem("magnet")==1) magnetDuration = 5;
			else if(Prefs.getUpgradeItem("magnet")==2) magnetDuration = 8;
			else if(Prefs.getUpgradeItem("magnet")==3) magnetDuration = 12;
			else if(Prefs.getUpgradeItem("magnet")==4) magnetDuration = 15;

			// Booster upgrade levels 1 to 4 give 2, 5, 8 or 10 seconds of rocket.
			if(Prefs.getUpgradeItem("booster")==1) rocketDuration = 2;
			else if(Prefs.getUpgradeItem("booster")==2) rocketDuration = 5;
			else if(Prefs.getUpgradeItem("booster")==3) rocketDuration = 8;
			else if(Prefs.getUpgradeItem("booster")==4) rocketDuration = 10;
			bonusTime=40;
			// First health pickup after 60 s, then repeating. Each spawn sets the next wait to
			// nextInt(10)+50, which is 50 to 59 s. When the pickup is still on screen, the tick
			// does nothing and the interval stays the same.
			healthTimer = new TimerHandler(60, true, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler handler) {					
					// Spawns just off the right edge at x = 1060, halfway down at y = 270. The
					// scale is reset because collecting shrinks it to 0.
					healthSprite.setPosition(GamePlay.this.getX(CAMERA_WIDTH+100), CAMERA_HEIGHT/2);
					healthSprite.setScale(1);
					if (!healthSprite.hasParent()) {
						bonus_layer.attachChild(healthSprite);
						healthSprite.animate(170);
						int r=bonusRand.nextInt(10)+50;
						healthTimer.setTimerSeconds(r);
						// Allows the health sound to play once for this spawn; collecting it
						// clears the flag.
						PlayHealthSound=true;
					}
				}
			});
			mEngine.registerUpdateHandler(healthTimer);
			// One-shot timer, 40 s by default. It brings in the bonus at (1060, 270) as a magnet
			// or rocket with even odds. It is re-armed by reset and register when the pickup
			// leaves the screen or its effect ends.
			bonusTimer = new TimerHandler(bonusTime, false, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler handler) {					
					bonusSprite.setPosition(GamePlay.CAMERA_WIDTH+GamePlay.this.getX(100), CAMERA_HEIGHT/2);
					if(!bonusSprite.hasParent()){
							bonus_layer.attachChild(bonusSprite);
							if(bonusRand.nextInt(2)==0)
								bonusSprite.showMagnet();
							else bonusSprite.showRocket();
						}	
				}
			});
			mEngine.registerUpdateHandler(bonusTimer);
			
			// Ends the magnet effect: states go back to NORMAL, the bonus timer is re-armed, this
			// timer removes itself, the puff animation goes and tempTimer is cleared.
			magnetDurationTimer = new TimerHandler(magnetDuration, false, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler handler) {
					bee.setState(Bee.NORMAL);
					bonusSprite.setState(Bonus.NORMAL);
					bonusTimer.reset();
					mEngine.registerUpdateHandler(bonusTimer);
					mEngine.unregisterUpdateHandler(magnetDurationTimer);
					bee.detachChild(pufSprite);
					pufSprite.stopAnimation();
					tempTimer=null;
				}
			});

			// Ends the rocket boost and starts the slowdown. The step is (int)GAMESPEED/3, where
			// the cast applies before the division. Example: 19 gives a step of 6, so speed goes
			// 19, 13, 7, 1, and on the next tick it drops back to the normal speed. The bee also
			// enters resurrect mode until the slowdown finishes.
			rocketDurationTimer = new TimerHandler(rocketDuration, false, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler handler) {
					mEngine.unregisterUpdateHandler(rocketDurationTimer);
					rocketSlowdownTimer.reset();
					mEngine.registerUpdateHandler(rocketSlowdownTimer);
					bonusSprite.setTag((int) GAMESPEED/3);
					bee.resurrec(true);
					resurrectTimer.setTag(1);
					tempTimer=resurrectTimer;

				}
			});

			// Ticks every 0.1 s. While speed is above normal it steps down and slows the parallax
			// by 5. On the last tick it restores normal speed, clears the bonus state and re-arms
			// bonusTimer, then restarts resurrectTimer for a 5 s grace period.
			rocketSlowdownTimer = new TimerHandler(0.1f, true, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler handler) {
					if(GAMESPEED>PREV_GAMESPEED){
						GAMESPEED-=bonusSprite.getTag();
						ParallaxBackground.setParallaxChangePerSecond(ParallaxBackground.getParallaxChangePerSecond()-GamePlay.this.getX(5));
						}
					else 
					{
						for(int x=0;x<hurdle_layer.getChildCount();x++){Hurdle s = (Hurdle) hurdle_layer.getChildByIndex(x);s.getBody().setActive(false);}
						resetGameSpeed();
						bee.setState(Bee.NORMAL);
						bonusSprite.setState(Bonus.NORMAL);
						mPhysicsWorld.setGravity(new Vector2(0, 0));
						ParallaxBackground.setParallaxChangePerSecond(ParallaxBackground.getParallaxChangePerSecond()-GamePlay.this.getX(5));
						bee.detachChild(pufSprite);
						pufSprite.stopAnimation();						
						mEngine.unregisterUpdateHandler(rocketSlowdownTimer);
						bonusTimer.reset();
						mEngine.registerUpdateHandler(bonusTimer);
						tempTimer=null;
						mEngine.unregisterUpdateHandler(resurrectTimer);
						resurrectTimer.reset();
						mEngine.registerUpdateHandler(resurrectTimer);
					}
				}
			});
				
			// One-shot 5 s grace period. When it ends, the bee body is active again, the bee is
			// fully opaque, resurrect mode ends and the booster sound pauses.
			resurrectTimer = new TimerHandler(5, false, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler handler) {
						resurrectTimer.setTag(0);
						mEngine.unregisterUpdateHandler(resurrectTimer);
						bee.getBody().setActive(true);
						bee.clearEntityModifiers();
						bee.setAlpha(1);
						bee.resurrec(false);
						BoosterSound.pause();
					}
				});
				
			// Main per-frame game logic. Nothing here runs while isGamePause is true.
			this.mScene.registerUpdateHandler(new IUpdateHandler() {
				 @Override
					public void reset() {}
					@Override
					public void onUpdate(float pSecondsElapsed) {
		
						if(!isGamePause){
							
					        // Holds the bee at x = 200 px (6.25 m) while the world scrolls past.
					        // If the bee is pushed right it snaps back with zero velocity, and if
					        // it is pushed left it is driven right at 6 m/s.
					        if (bee.getBody().getPosition().x>GamePlay.this.getX(200)/32)
							{
								bee.getBody().setLinearVelocity(0, 0);
								bee.getBody().setTransform(GamePlay.this.getX(200)/32, bee.getBody().getPosition().y, 0);
							}
							else if(bee.getBody().getPosition().x<GamePlay.this.getX(200)/32)
							{
								bee.getBody().setLinearVelocity(6, 0);
							}
						
				if(startGame){
					
					objectiveObj.onUpdate();
					gameScoreLayer.updateScore(GAMESPEED);
					gameScoreLayer.UpdateHealth(PowerScale);
				
					if(startHurdles){
						// Speed-up thresholds double: 1000, 2000, 4000, 8000 and so on. Each one
						// adds 1 px per frame to both speeds and 2 to the parallax rate, so the
						// rocket slowdown settles at the raised speed.
						if(gameScoreLayer.getScore()>=meterComparison){
							meterComparison = meterComparison*2;
							GAMESPEED+=1;
							PREV_GAMESPEED+=1;
							ParallaxBackground.setParallaxChangePerSecond(ParallaxBackground.getParallaxChangePerSecond()+2);
						}
							
						for(int i=0; i<hurdle_layer.getChildCount();i++){
							Hurdle s = (Hurdle) hurdle_layer.getChildByIndex(i);
							// Once the right edge of a level's last sprite is inside the screen (x
							// + width < 960), the next level is spawned. isChecked makes this
							// happen only once per sprite.
							if ((s.getX()+s.getWidthScaled()<CAMERA_WIDTH) && s.isLast && !s.isChecked) {					
								s.isChecked=true;
								createLevel(); 
							}
							
							if (s.getBody() != null) {
								// A hurdle body is switched on when its left edge is within 300 px
								// past the bee and the bee is neither rocketing nor resurrecting.
								// It is switched off when it is off screen or the bee is
								// rocketing.
								if (((s.getX() < CAMERA_WIDTH) || (s.getX() + s.getWidthScaled()) > 0) &&
									(s.getX() < (bee.getX() + GamePlay.this.getX(300))) && (bee.getState() != Bee.ROCKET) 
									&& !bee.isResurrecting) {
										s.getBody().setActive(true);
									} else 
										if((s.getX()) > CAMERA_WIDTH || 
										   (s.getX()+s.getWidthScaled())<0 || bee.getState() == Bee.ROCKET)
										s.getBody().setActive(false);
												
								// Hurdles move by their body: GAMESPEED/32 m equals GAMESPEED px,
								// and the registered connector moves the sprite to match.
								s.getBody().setTransform( s.getBody().getPosition().x-GAMESPEED/32, s.getBody().getPosition().y, 0);
								if((s.getX()+s.getWidthScaled())<0){
									// Removal is queued on the update thread rather than done
									// inside the loop. The connector is unregistered before the
									// body is destroyed, and the emptied item is not returned to
									// its pool here.
									getEngine().runOnUpdateThread(new Runnable(){
										@Override
										public void run() {
											hurdle_layer.detachChild(s);
											final PhysicsConnector connector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(s);
											mPhysicsWorld.unregisterPhysicsConnector(connector);
											mPhysicsWorld.destroyBody(s.getBody());
											s.setBody(null);
										}
										});
								}
							} 
						}
						
						for(int i= 0; i<flower_layer.getChildCount();i++){
							final Flower flower =(Flower) flower_layer.getChildByIndex(i);
							if ((flower.getX()+flower.getWidthScaled()<CAMERA_WIDTH) && flower.isLast && !flower.isChecked) {
								flower.isChecked=true;
								createLevel(); 
							}
							// Tag 0 means the flower is not yet collected. A collected flower (tag
							// 1) stops scrolling while it shrinks away.
							if(flower.getTag()==0){
								// Flowers have no connector, so the sprite is moved and the body
								// is then placed at the sprite's horizontal centre: (x +
								// width/2)/32 m.
								flower.setPosition(flower.getX()-GAMESPEED, flower.getY());
								if(flower.getBody()!=null){
									flower.getBody().setTransform((flower.getX()+flower.getWidthScaled()/2)/32, flower.getBody().getPosition().y, 0);
									// The flower body is active only while the flower is between
									// the bee's x and 300 px past the bee's right edge, which
									// limits contacts to flowers close ahead.
									if(flower.getX()>bee.getX() && flower.getX()<bee.getX()+bee.getWidthScaled()+GamePlay.this.getX(300))flower.getBody().setActive(true);
									else flower.getBody().setActive(false); 
								}
							}
							if(flower.getX()+flower.getWidthScaled()< 0){
								// Only flowers that still have a body are cleaned up here.
								// Collected flowers, whose body is already null, are removed by
								// their shrink modifier instead.
								if(flower.getBody()!=null)
								getEngine().runOnUpdateThread(new Runnable(){
									public void run() {
									mPhysicsWorld.destroyBody(flower.getBody());
									flower.setBody(null);
									flower_layer.detachChild(flower);
									flower.clearEntityModifiers();
									flower.clearUpdateHandlers();
									}
									});	
							} 
						}
						if(bonusSprite.hasParent()){
							// The hit test uses a rectangle over the bee's bounds, built fresh
							// each frame, rather than physics.
							Rectangle rect= new Rectangle(bee.getX(),bee.getY(),bee.getWidthScaled(),bee.getHeightScaled(),GamePlay.this.getVertexBufferObjectManager());
							bonusSprite.setPosition(bonusSprite.getX()-GAMESPEED,bonusSprite.getY());
							// Once the pickup has moved 100 px past the left edge, it is dropped
							// and bonusTimer starts a new 40 s countdown.
							if((bonusSprite.getX())<-GamePlay.this.getX(100)){
								bonusSprite.detachSelf(); mEngine.unregisterUpdateHandler(bonusTimer);	bonusTimer.reset();
								mEngine.registerUpdateHandler(bonusTimer);}
							else if (rect.collidesWith(bonusSprite)) {
								bonusSprite.detachSelf();
								mEngine.unregisterUpdateHandler(bonusTimer);
								// Rocket pickup: speed rises by 15, hurdles are switched off, the
								// bee is centred vertically, parallax speeds up by 15, the rocket
								// timer starts and becomes tempTimer, and puff frames 4 to 7 play
								// on the bee.
								if(bonusSprite.getState()==Bonus.ROCKET){
									if(Settings.SoundEnable)
										BoosterSound.play();
									bee.setState(Bee.ROCKET);
									GAMESPEED+=15;
									for(int x=0;x<hurdle_layer.getChildCount();x++)
										{Hurdle s = (Hurdle) hurdle_layer.getChildByIndex(x);s.getBody().setActive(false);}
									bee.getBody().setTransform(GamePlay.this.getX(200)/32, GamePlay.this.CAMERA_HEIGHT/2/32, bee.getBody().getAngle());
									ParallaxBackground.setParallaxChangePerSecond(ParallaxBackground.getParallaxChangePerSecond()+GamePlay.this.getX(15));
									rocketDurationTimer.reset();
									tempTimer=rocketDurationTimer;
									// Unregistering before registering keeps the timer from being
									// registered twice if it was still attached.
									mEngine.unregisterUpdateHandler(rocketDurationTimer);
									mEngine.registerUpdateHandler(rocketDurationTimer);
									bonusSprite.setState(Bonus.NORMAL);
									bonusSprite.stopAnimation();
									if(!pufSprite.hasParent())
									{
										bee.attachChild(pufSprite);
										pufSprite.animate(new long[]{50,50,50,50},new int[]{4, 5, 6,7});
									}
								}
								else if (bonusSprite.getState()==Bonus.MAGNET){
									if(Settings.SoundEnable)
										MagnetSound.play();
									bee.setState(Bee.MAGNET);
									magnetDurationTimer.reset();
									mEngine.unregisterUpdateHandler(magnetDurationTimer);
									mEngine.registerUpdateHandler(magnetDurationTimer);
									tempTimer=magnetDurationTimer;
									bonusSprite.setState(Bonus.NORMAL);
									bonusSprite.stopAnimation();
									if(!pufSprite.hasParent())
									{
										bee.attachChild(pufSprite);
										pufSprite.animate(new long[]{50,50,50,50},new int[]{0, 1, 2,3});
									}
								}
							}
						}
						
						if(healthSprite.hasParent()){
							// The hit rectangle is 20 px narrower than the bee, so the pickup must
							// overlap a little further before it counts.
							Rectangle rect= new Rectangle(bee.getX(),bee.getY(),bee.getWidthScaled()-GamePlay.this.getX(20),bee.getHeightScaled(),GamePlay.this.getVertexBufferObjectManager());
							healthSprite.setPosition(healthSprite.getX()-GAMESPEED,healthSprite.getY());
							if((healthSprite.getX())<-GamePlay.this.getX(100))
									healthSprite.detachSelf();
							else if (rect.collidesWith(healthSprite)) {
								// On contact the pickup shrinks to zero over 0.2 s and is then
								// removed on the update thread. Health returns to full at once.
								healthSprite.registerEntityModifier( new ScaleModifier(0.2f, healthSprite.getScaleX(), 0, new IEntityModifier.IEntityModifierListener(){
									@Override	public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
									@Override	public void onModifierFinished(IModifier<IEntity> pModifier,
											IEntity pItem) {
										getEngine().runOnUpdateThread(new Runnable(){
											public void run() {
												bonus_layer.detachChild(healthSprite);
												healthSprite.clearEntityModifiers();
												healthSprite.clearUpdateHandlers();
												healthSprite.stopAnimation();
												}
											});
										
									}}));
								if(Settings.SoundEnable && PlayHealthSound){PlayHealthSound=false;HealthSound.play();}
								PowerScale = 1;
							}
						}
					}	
					// During the rocket the bee is held at (6.25 m, 8 m), which is 200 px by 256
					// px, with angle 0, so touch forces below are skipped.
					if(bee.getState()==Bee.ROCKET)
						bee.getBody().setTransform(GamePlay.this.getX(200)/32, GamePlay.this.CAMERA_HEIGHT/2/32, 0);

					if(beeHiveBackground.hasParent()){
						beeHiveBackground.setPosition(beeHiveBackground.getX()-GAMESPEED, beeHiveBackground.getY());
						// startHurdles turns on the level scrolling and speed-ups above.
						if(beeHiveBackground.getX()+beeHiveBackground.getWidthScaled()<0){startHurdles = true;MiddleLayer.detachChild(beeHiveBackground);}
						}
						// Holding a touch pushes the bee up, since negative y is up on screen.
						// Each bee type has its own force and damping. CAMERA_HEIGHT is fixed at
						// 540, so the branches for heights above 600 are not taken. Example for
						// TYPE_1: the force is -50 × mass, an upward acceleration of 50 m/s², with
						// damping 4.
						if(TouchDown && bee.getState()!=Bee.ROCKET && !isGamePause){
	 					if(bee.getType()==Bee.TYPE_1){
	 						if(GamePlay.this.CAMERA_HEIGHT>600){
	 							bee.getBody().applyForce(new Vector2(0, -GamePlay.this.getY(25)*bee.getBody().getMass()),bee.getBody().getWorldCenter(), true);
	 						 }
	 						else {
	 							bee.getBody().applyForce(new Vector2(0, -GamePlay.this.getY(50)*bee.getBody().getMass()), bee.getBody().getWorldCenter(), true);
	 							bee.getBody().setLinearDamping(GamePlay.this.getY(4));
	 						}
	 					}
	 					else if(bee.getType()==Bee.TYPE_2){
	 						if(GamePlay.this.CAMERA_HEIGHT>600){
	 							// Bee types 2 to 4 use forces not scaled by body mass, so how fast
	 							// they accelerate depends on the mass of the bee's shape.
	 							bee.getBody().applyForce(new Vector2(0, -GamePlay.this.getY(300)), bee.getBody().getWorldCenter(), true);
	 						}
	 						else {
	 							bee.getBody().applyForce(new Vector2(0, -GamePlay.this.getY(230)), bee.getBody().getWorldCenter(), true);
	 						}
 							bee.getBody().setLinearDamping(GamePlay.this.getY(2));
	 					}
	 					else if(bee.getType()==Bee.TYPE_3){
	 						if(GamePlay.this.CAMERA_HEIGHT>600){
		 						bee.getBody().applyForce(new Vector2(0, -GamePlay.this.getY(490)), bee.getBody().getWorldCenter(), true);
		 					}
	 						else {
		 						bee.getBody().applyForce(new Vector2(0, -GamePlay.this.getY(270)), bee.getBody().getWorldCenter(), true);
		 					}
		 					bee.getBody().setLinearDamping(GamePlay.this.getY(1.5f));

	 					}
	 					else if(bee.getType()==Bee.TYPE_4){
	 						if(GamePlay.this.CAMERA_HEIGHT>600){
		 						bee.getBody().applyForce(new Vector2(0, -GamePlay.this.getY(600)), bee.getBody().getWorldCenter(), true);
		 					}
	 						else {
		 						bee.getBody().applyForce(new Vector2(0, -GamePlay.this.getY(200)), bee.getBody().getWorldCenter(), true);
		 					}
		 					bee.getBody().setLinearDamping(1.5f);
	 					}
	 					bee.moveUp();
						}else if(TouchUp && bee.getState()!=Bee.ROCKET && !isGamePause){
		 					if(bee.getType()==Bee.TYPE_1){
		 						if(GamePlay.this.CAMERA_HEIGHT>600){
	 								bee.getBody().applyForce(new Vector2(0,GamePlay.this.getY(40)*bee.getBody().getMass()),bee.getBody().getWorldCenter(), true);
	 							 }
		 						else {
	 								bee.getBody().applyForce(new Vector2(0,GamePlay.this.getY(100)*bee.getBody().getMass()), bee.getBody().getWorldCenter(), true);
	 							}
		 					}
		 					else if(bee.getType()==Bee.TYPE_2){
		 						if(GamePlay.this.CAMERA_HEIGHT>600){
		 							bee.getBody().applyForce(new Vector2(0, GamePlay.this.getY(400)), bee.getBody().getWorldCenter(), true);
		 						}
		 						else {
		 							bee.getBody().applyForce(new Vector2(0, GamePlay.this.getY(230)), bee.getBody().getWorldCenter(), true);
		 						}
	 				 			bee.getBody().setLinearDamping(GamePlay.this.getY(2));
		 					}
		 					else if(bee.getType()==Bee.TYPE_3){
		 						if(GamePlay.this.CAMERA_HEIGHT>600){
			 						bee.getBody().applyForce(new Vector2(0, GamePlay.this.getY(490)), bee.getBody().getWorldCenter(), true);
			 					}
		 						else {
			 						bee.getBody().applyForce(new Vector2(0, GamePlay.this.getY(270)), bee.getBody().getWorldCenter(), true);
			 					}
			 					bee.getBody().setLinearDamping(4);
		 					}
		 					else if(bee.getType()==Bee.TYPE_4){
		 						if(GamePlay.this.CAMERA_HEIGHT>600){
			 						bee.getBody().applyForce(new Vector2(0, GamePlay.this.getY(600)), bee.getBody().getWorldCenter(), true);
			 					}
		 						else {
			 						bee.getBody().applyForce(new Vector2(0, GamePlay.this.getY(200)), bee.getBody().getWorldCenter(), true);
			 					}
			 					bee.getBody().setLinearDamping(2);
		 					}
		 					bee.moveDown();
							}
					}
				}}});
		      
			// Physics contact handling: hurdle impacts cost health in postSolve, and flower and
			// wall contacts are handled in beginContact.
			this.mPhysicsWorld.setContactListener(new ContactListener() { 
				@Override
				public void preSolve(Contact contact, Manifold oldManifold) {
					Class classA= contact.getFixtureA().getBody().getUserData().getClass();
					Class classB=contact.getFixtureB().getBody().getUserData().getClass();
				}
				@Override
				public void postSolve(Contact contact,ContactImpulse impulse) {
					Class classA= contact.getFixtureA().getBody().getUserData().getClass();
					Class classB=contact.getFixtureB().getBody().getUserData().getClass();				
					// Only contacts with a hurdle cost health, and only while health is above
					// zero. The first normal impulse chooses the small or large penalty at a
					// threshold of 10. Example for TYPE_1: an impulse of 12 lowers PowerScale from
					// 1.0 to 0.7.
					if(classA==Hurdle.class||classB==Hurdle.class){
							if(impulse.getNormalImpulses()[0]>0 && PowerScale>0){
								gameScoreLayer.resetCollisionScore();
								gameScoreLayer.AnimateGliter();
									if(bee.getType()==Bee.TYPE_1){
										if (impulse.getNormalImpulses()[0] < 10) PowerScale-=0.2;
										else if (impulse.getNormalImpulses()[0] >= 10) PowerScale-=0.3;}
									else if(bee.getType()==Bee.TYPE_2	){
										if (impulse.getNormalImpulses()[0] < 10) PowerScale-=0.1;
										else if (impulse.getNormalImpulses()[0] >= 10) PowerScale-=0.2;}
									else if(bee.getType()==Bee.TYPE_3){
										if (impulse.getNormalImpulses()[0] < 10) PowerScale-=0.05;
										else if (impulse.getNormalImpulses()[0] >= 10) PowerScale-=0.07;}
									else if(bee.getType()==Bee.TYPE_4	){
										if (impulse.getNormalImpulses()[0] < 10) PowerScale-=0.01;
										else if (impulse.getNormalImpulses()[0] >= 10) PowerScale-=0.03;}
							}	
					}
				}
				
				@Override
				public void endContact(final Contact contact) {
					// Whenever any contact ends, the bee is driven right at 6 m/s, and the pin in
					// the update handler holds it back at 200 px.
					bee.getBody().setLinearVelocity(6, 0);
					
				}
				@Override
				public void beginContact(final Contact contact) {
				final Class classA= contact.getFixtureA().getBody().getUserData().getClass();
					final Class classB=contact.getFixtureB().getBody().getUserData().getClass();
					// A wall (Rectangle) contact only matters after game over, when it stops the
					// bee body and lets it rotate freely.
					if(classA!=Rectangle.class && classB!=Rectangle.class){
					if(classA==Hurdle.class || classB==Hurdle.class)
						particle.createExplosion(bee.getX()+bee.getWidthScaled()/2,bee.getY()+bee.getHeightScaled()/2,mScene,GamePlay.this);
					// The flower may be either fixture of the contact.
					if(classA==Flower.class||classB==Flower.class){
						final Flower flower=(Flower)(classB==Flower.class?contact.getFixtureB():contact.getFixtureA()).getBody().getUserData();
						// Tag 1 marks a flower as collected, so a flower with several contacts is
						// counted only once.
						if(flower.getTag()!=1){
							gameScoreLayer.flowerCount++;
							if(bee.getState()==Bee.MAGNET)flowerCollectedbyMagnet++;
							else if(bee.getState()==Bee.ROCKET)flowerCollectedByRocket++;
							flower.setTag(1);
							// Box2D does not allow bodies to be destroyed inside a contact
							// callback, so destroying the body and playing the sound is queued on
							// the update thread.
							runOnUpdateThread(new Runnable() {
								@Override
								public void run() {
									if(flower.getBody()!=null){
									mPhysicsWorld.destroyBody(flower.getBody());
									flower.setBody(null);
									flower.PlaySound();
									}
								}});
							// The collected flower shrinks to nothing over 0.2 s and is then
							// detached on the update thread.
							flower.registerEntityModifier(new ScaleModifier(0.2f, flower.getScaleX(), 0, new IEntityModifier.IEntityModifierListener(){
								@Override	public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
								@Override	public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
									getEngine().runOnUpdateThread(new Runnable(){
										public void run() {
											flower_layer.detachChild(flower);
											flower.clearEntityModifiers();
											flower.clearUpdateHandlers();
											}
										});
								}}));
						}
					}
					}
					else if(isGameOver){
						bee.getBody().setActive(false);
						mPhysicsWorld.setGravity(new Vector2(0, 0));
						bee.getBody().setFixedRotation(false);
					}
							}});
		
				// Levels must be parsed first, because createLevel reads levelsArray.
				loadAllLevels();//PREPARING ALL LEVELS BEFORE STARTING THE GAME
				createLevel();//LOAD INITIAL LEVEL
				FrontLayer.attachChild(pauseButton);
				FrontLayer.attachChild(gameScoreLayer);
				mScene.registerTouchArea(pauseButton);
			}
	
			public void createLevel() {		
				
				// Score bands choose the index range, checked in order, so a score of exactly 2000
				// falls in the first band. Example: a score of 3000 gives start 7 and end 15, so
				// index 7 + nextInt(15), which is 7 to 21. From 16000 up, any of the 57 layouts
				// can be picked.
				if(gameScoreLayer.getScore()<=2000){start = 0;end = 10;}
				else if(gameScoreLayer.getScore()>=2000 && gameScoreLayer.getScore()<=5000){start = 7;end = 15;}
				else if(gameScoreLayer.getScore()>=5000 && gameScoreLayer.getScore()<=8000){start = 14;end = 11;}
				else if(gameScoreLayer.getScore()>=8000 && gameScoreLayer.getScore()<=12000){start = 20;end = 10;}
				else if(gameScoreLayer.getScore()>=12000 && gameScoreLayer.getScore()<=16000){start = 30;end = total_levels-start;}
				else if(gameScoreLayer.getScore()>=16000){start = 0;end = total_levels;}

				int l1 = start+rand1.nextInt(end);
				int l2 = start+rand1.nextInt(end);
				while(l2==l1){
					l2 = rand1.nextInt(3);
				}
				Level l = levelsArray.get(l1);
		    
		        for (int j = 0; j < l.sprites.size(); j++) {
		        	final LevelSprite sprite = l.sprites.get(j);
		        	String name = sprite.getName();
		        	// Types 0 to 4 and 6 are hurdles taken from the pool for their type, with type
		        	// 0 using the thorn pool. Type.FLOWER takes the flower branch.
		        	if(sprite.getType() >= 0 && sprite.getType()<5 || sprite.getType()==6)
		        	{
			        	Hurdle s = null;
						if(sprite.getType()==Type.HURDLE_UP){s=pool_hurdleUp.obtainPoolItem();s.setType(Type.HURDLE_UP);}
						else if(sprite.getType()==Type.HURDLE_DOWN){s=pool_hurdleDown.obtainPoolItem();s.setType(Type.HURDLE_DOWN);}
						else if(sprite.getType()==Type.BIGTREE){s=pool_bigtree.obtainPoolItem();s.setType(Type.BIGTREE);}
						else if(sprite.getType()==Type.BLACKHR){s=pool_blackhr.obtainPoolItem();s.setType(Type.BLACKHR);}
						else if(sprite.getType()==Type.MUSHROOM){s=pool_mushroom.obtainPoolItem();s.setType(Type.MUSHROOM);}
						else if(sprite.getType()==0){s=pool_Thorn.obtainPoolItem();s.setType(Type.THORN);}
						// Flip suffixes choose the matching shape in bodies.xml. A bigtree or
						// thorn flipped both ways uses its Flipy shape.
						if(sprite.isFlipY()){s.setFlippedVertical(sprite.isFlipY());name = name+"Flipy";}
						if(sprite.isFlipX()){s.setFlippedHorizontal(sprite.isFlipX());name = name+"Flipx";}
						if(name.equalsIgnoreCase("bigtreeFlipyFlipx"))name="bigtreeFlipy";
						if(name.equalsIgnoreCase("thornFlipyFlipx"))name="thornFlipy";
					
						s.setAlpha(1);
						s.setScaleCenter(0, 0);
						// Scaled to the width and height in the level file, and placed one screen
						// width (960 px) to the right so the level enters from the right edge.
						s.setScale(this.getX(sprite.getWidth())/s.getWidth(),
								this.getY(sprite.getHeight())/s.getHeight());
						s.setPosition(this.getX(sprite.getX())+ CAMERA_WIDTH*1,this.getY(sprite.getY()));
						Log.v("level","  "+(level+1)+"   Sprite:   :"+name+":"+sprite.getType());
						// Each hurdle gets a static body, and a connector makes the sprite follow
						// it. The body starts inactive until the update handler switches it on
						// near the bee.
						s.setBody(physicsEditorShapeLibrary.createBody(name, s,mPhysicsWorld));
						s.getBody().setType(BodyDef.BodyType.StaticBody);
				        s.setType(sprite.getType());
						mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(s, s.getBody(), true, true));
						hurdle_layer.attachChild(s);
						s.getBody().setActive(false);
						// The flag from loadAllLevels marks the sprite whose arrival on screen
						// spawns the next level.
						s.isLast = sprite.isLast;
		        	} else if(sprite.getType()==Type.FLOWER){
		        		// Flowers get a body but no connector; the update handler moves sprite and
		        		// body separately. Each flower is placed 12 px above its level y.
		        		Flower s = pool_flower.obtainPoolItem();
		        		s.animate(100);
		        		s.setType(Type.FLOWER);
		        		s.setBee(bee);
		        		s.flag_finishMe = false;
						if(sprite.isFlipY()){s.setFlippedVertical(sprite.isFlipY());name = name+"Flipy";}
						if(sprite.isFlipX()){s.setFlippedHorizontal(sprite.isFlipX());name = name+"Flipx";}
						s.setScaleCenter(0, 0);
						s.setScale(this.getX(sprite.getWidth())/s.getWidth(),
								this.getY(sprite.getHeight())/s.getHeight());
						s.setPosition(this.getX(sprite.getX())+ CAMERA_WIDTH*1,this.getY(sprite.getY())-this.getY(12));
						
						s.setBody(physicsEditorShapeLibrary.createBody(name, s,mPhysicsWorld));
						s.getBody().setType(BodyDef.BodyType.StaticBody);
				        s.setType(sprite.getType());

						flower_layer.attachChild(s);
						s.getBody().setActive(false);
						s.isLast = sprite.isLast;

		        	}
		        }
		        Log.d("CurrentLevel"," "+(level+1));
		        // Wraps at 57 back to 0; the counter only feeds the log lines.
		        level++;
		        if(level>=total_levels)level=0;
			}
		/**
		 * Reads tmx/level1.xml to tmx/level57.xml into Level objects. In each level the last
		 * sprite is the one with the largest right edge (px + width), with ties keeping the
		 * earlier sprite. Any exception stops parsing silently and keeps only the levels completed
		 * before it.
		 */
		public void loadAllLevels(){
		        //Allocate contents to array with ImageName,X and Y
			try{
		       levelsArray = new ArrayList<Level>();	        
				XMLParser parser = new XMLParser(GamePlay.this);
				for(int i=1;i<=total_levels;i++){
					NodeList  nl1 = parser.getDomElement("tmx/level"+i+".xml").getElementsByTagName("sprite");
					Level level = new Level();
			        for (int j = 0; j < nl1.getLength(); j++) {
			            Element e = (Element) nl1.item(j);
			            LevelSprite sprite = new LevelSprite();
			            sprite.setName(parser.getValue(e, "name"));
			            sprite.setType(Integer.valueOf(parser.getValue(e, "type")));
			            sprite.setFlipX(Boolean.valueOf(parser.getValue(e, "flipx")));
			            sprite.setFlipY(Boolean.valueOf(parser.getValue(e, "flipy")));
			            sprite.setX(Integer.valueOf(parser.getValue(e, "px")));
			            sprite.setY(Integer.valueOf(parser.getValue(e, "py")));
			            sprite.setHeight(Integer.valueOf(parser.getValue(e, "height")));
			            sprite.setWidth(Integer.valueOf(parser.getValue(e, "width")));
			            level.sprites.add(sprite);
			          // selecting maximum x position and last sprite
			            if(sprite.getX()+sprite.getWidth()>level.getMaxX()){
			            	level.setMaxX(sprite.getX()+sprite.getWidth());
			            	level.setLastSprite(sprite);
			            }
			        }
			        if(level.getLastSprite()!=null)
			        level.getLastSprite().isLast=true;
			        levelsArray.add(level);
			        // Only the isLast flag on the sprite is used afterwards, so the level's
			        // reference to it is cleared.
			        level.setLastSprite(null);
				} 
			}catch (Exception E) {  E.getMessage();}
		}
		@Override
		public void onBackPressed() {
			// During play, back pauses the game. Before the first tap it does nothing, and the
			// default back action runs only if the game scene was never created.
			if(mScene!=null){
				if((mEngine.getScene()==mScene)&& startGame){
						pauseGame();
					}
			}
			else super.onBackPressed();
		}
		/**
		 * Both return their input unchanged, so every layout figure in this class is used as a raw
		 * 960 by 540 coordinate.
		 */
		public float getX(float v){
		return v;}
		public float getY(float v){
		return v;}

		@Override
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		    // The help overlay is removed and the background started on the update thread, so the
		    // scene graph is not changed during a frame. The parallax rate is set to 5 each time,
		    // even if the speed-ups raised it.
		    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
		    	runOnUpdateThread(new Runnable() {
		           public void run() {
		        	   helpBgSprite.detachSelf();
		   			helpThumbSprite.detachSelf();
		   		if (!isGamePause){
		   			ParallaxBackground.setParallaxChangePerSecond(5);
					ParallaxBackground.resumeParralax();
				}
		    		}
		        });
		    	
		    	// A tap starts or continues play when the game is not paused, or when a resurrect
		    	// is waiting for its first tap. In that case the 5 s grace timer restarts from
		    	// this tap.
		    	if(!isGamePause || (bee.isResurrecting && resurrectTimer.getTag()==1))
		    	{startGame = true;
		    	isGamePause = false;
		    	TouchDown = true;
		    	TouchUp = false;
		    	if(Settings.SoundEnable)
		    		TouchSound.play();
		    	if(bee.isResurrecting && resurrectTimer.getTag()==1)
				{
					resurrectTimer.setTag(0);
					mEngine.unregisterUpdateHandler(resurrectTimer);
					resurrectTimer.reset();
					mEngine.registerUpdateHandler(resurrectTimer);
					tempTimer=resurrectTimer;
				}
		    	}
		    }else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
		    	// Releasing switches to the downward force and pauses the touch sound. While
		    	// paused, releases are ignored.
		    	if(!isGamePause){
		    		TouchDown = false;
		    		TouchUp = true;
		    		TouchSound.pause();
		    	}
		    }
			return true;
		}
		
		public TextureRegion get_Sprite_region(int w, int h,String loc)
		{
			// Each image gets its own atlas exactly w × h px, loaded and added to myTextures. w
			// and h must be at least the image size.
			BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(),w, h,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			bgTex.load();
			myTextures.add(bgTex);
			return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this.getAssets(), loc,0,0);	
		}

		public TiledTextureRegion get_AnimatedSprite_region(int w, int h,String loc,int x,int y)
		{
			BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(),w, h,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			bgTex.load();
			myTextures.add(bgTex);
			// Tiled variant: the image is split into x columns and y rows of equal frames.
			return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex, this.getAssets(), loc,0,0,x,y);	
		}
		
		public LoopEntityModifier zoomInOutModifier(){
			// Repeats Integer.MAX_VALUE times, each loop 1 s long: scale eases from 1 to 0.9, then
			// bounces back to 1.
			return 	new LoopEntityModifier(new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pEntityModifier,
						IEntity pEntity) {
				}
			}, Integer.MAX_VALUE, new  LoopEntityModifier.ILoopEntityModifierListener() {
		        @Override
		        public void onLoopStarted(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount) {

		        }

		        @Override
		        public void onLoopFinished(final LoopModifier<IEntity> pLoopModifier, final int pLoop, final int pLoopCount) {
		        }
		    },
		            new SequenceEntityModifier(
		                    new ScaleModifier(0.5f, 1f, 0.9f, EaseCubicInOut.getInstance()),
		                    new ScaleModifier(0.5f, 0.9f, 1f, EaseBounceOut.getInstance())
		    ));
		}
		
		float x,y;	
		private Vibrator vibrator;
		   @Override
			public void onStart() {
				// The ad layout is bound, and the analytics session opened here is closed in
				// onStop.
				TenlogixAds.onCreate(this, AddsLayout, "MainMenu", adcrossingbtn);
				FlurryAgent.onStartSession(this,Settings.FlurryID);
				FlurryAgent.setUseHttps(true);
		        FlurryAgent.onPageView();
		        FlurryAgent.setLogEnabled(true);
		        FlurryAgent.setLogEvents(true);
		        FlurryAgent.logEvent("GamePlayStarted");
				super.onStart();
				
			}
			
			public void CallPlayhaven()
			{
			}
	private ZoomCamera camera;
	boolean CallInit;
	public final boolean isInternetOn() {
	    // check for network connections
		boolean s= false;
	    try{
	    	
	    // Returns true if either network reports connected. Any exception, such as a missing
	    // system service, leaves the result false.
	    ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // Network types 0 and 1 are the platform's mobile and Wi-Fi types. A device may lack
	    // either, and then its lookup gives null.
	    if ((connec.getNetworkInfo(0)!=null && connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED) ||
	    		(connec.getNetworkInfo(1)!=null && connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) ) {
	    	s=true;
	    } else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED ||
	    		connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED  ) {
	    	s=false;
	    }
	    }catch (Exception e) {
		}
	    return s;
	}
	

	/**
	 * Every atlas the loading scene must see loaded before the game scene is shown.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;
	ArrayList<ITexture> PackTextures;
	@Override
	public void onStop() {
	FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.downgl;
	}

	

	@Override
	protected int getRenderSurfaceViewID() {
		// View id inside the layout where AndEngine renders.
		return R.id.xmllayoutRenderSurfaceView;
	}

	@Override
	protected void onPause() {
		resume_counter ++;
		// onPause can arrive before the music has loaded, and the try block absorbs the failure in
		// that case.
		try {
			bgMusic.pause();
		} catch (Exception e) {}
		super.onPause();
		TenlogixAds.onPause(this);
	}

	@Override
	protected void onResume() {
			if(resume_counter>0){
				try {
					if(Settings.MusicEnable) bgMusic.play();
				} catch (Exception e) {}
			}
		super.onResume();
		TenlogixAds.onResume(this);
	}
	
	@Override
	protected void onDestroy() {
		// Set on every destroy, including the finish() called before a restart.
		Settings.CommingFromPlay = true;
	super.onDestroy();
	TenlogixAds.dismissAll();

	}
	
	/**
	 * Starts a fresh GamePlay and finishes this one, so all resources, pools and levels are loaded
	 * again.
	 */
	public void restartGame(){
		finish();
		startActivity(new Intent(GamePlay.this,GamePlay.class));	
	}


/*
 * CREATE OBJECTIVES
 */
private Objectives objectiveObj;
/**
 * Set when a health pickup spawns and cleared when its sound plays, so the sound plays once per
 * pickup.
 */
boolean PlayHealthSound;
/**
 * Score at which the next speed-up happens. It doubles each time and is reset to 1000 each
 * session.
 */
int meterComparison = 1000;
ArrayList<Level> levelsArray;
Text FlowerCount,Score,TotalFlowers,HighScore;
}
