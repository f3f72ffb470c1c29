/*
 * Builds the game's main menu scene: every image is loaded into its own texture atlas, wrapped in
 * a sprite with its touch handler, positioned, attached in drawing order, and the five menu
 * buttons are registered for touch. The settings bar and the daily bonus panel are attached and
 * detached on demand, and their attach and detach hooks switch which touch areas are live. The
 * touch handlers read and write the static flags in Settings, store choices through Prefs, play
 * sounds owned by the activity, and change scenes or start activities through it. Call
 * showDailyBonus after construction to show the bonus at most once per calendar date.
 */
package com.ralmero.sonicbees;

import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.andengine.audio.sound.SoundFactory;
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

public class MainMenu extends Scene {

	/**
	 * Bar and Dailybonus are overlays. Their children only become touchable while the overlay
	 * itself is attached to this scene.
	 */
	CustomSprite Bg1, SettingsBtn, ObjectiveBtn, Store, MoreApps,
			Dailybonus, OkButton, Bar;
	Sprite Play, Logo2;
	CustomSprite Logo;
	AnimatedSprite Music, Sound, vibrate;
	Clouds Cloud1, Cloud2, Cloud3;
	/**
	 * These are static, so every instance shares them and the latest constructor call wins. They
	 * must be set before loadres runs, because the cloud positions are computed from CAMERA_WIDTH.
	 */
	static int CAMERA_WIDTH;
	static int CAMERA_HEIGHT;
	private StartingActivity cxt;
	float x, y;
	int myTextureCount;
	/**
	 * Collects every atlas created by the two region helpers, one per loaded image, so it grows
	 * with each image.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;

	AnimatedSprite bee1, bee2, bee3, bee4;

	ArrayList<AnimatedSprite> mBees;

	public MainMenu(StartingActivity contxt, int width, int height) {
		// These base paths are static on the factories, so they apply to every later asset load in
		// the app. They must be set before loadres, because image names such as "menu/bg1.png" are
		// resolved under "gfx/".
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		cxt = contxt;
		myTextures = new ArrayList<BitmapTextureAtlas>();
		// Binding on ACTION_DOWN sends the later events of a touch to the area where it started.
		// This lets a button that enlarged on DOWN receive its UP and shrink back, even if the
		// finger slides off.
		setTouchAreaBindingOnActionDownEnabled(true);
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;
		loadres();

	}

	public void loadres() {

		// Each atlas is sized exactly to its image, for example 960x540 for the background,
		// because the region is placed at the atlas origin.
		Bg1 = new CustomSprite(0, 0, get_Sprite_region(960, 540,
				"menu/bg1.png"), cxt.getVertexBufferObjectManager());

		Logo = new CustomSprite(0, 0, get_Sprite_region(403, 210,
				"menu/logo.png"), cxt.getVertexBufferObjectManager());

		Cloud1 = new Clouds(0, 0, get_Sprite_region(232, 81,
				"menu/cloud.png"), cxt.getVertexBufferObjectManager());

		Cloud2 = new Clouds(0, 0, get_Sprite_region(232, 81,
				"menu/cloud.png"), cxt.getVertexBufferObjectManager());

		Cloud3 = new Clouds(0, 0, get_Sprite_region(232, 81,
				"menu/cloud.png"), cxt.getVertexBufferObjectManager());

		

		Play = new Sprite(0, 0, get_Sprite_region(140, 140, "menu/play.png"),
				cxt.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Play ignores DOWN and acts only on UP, so it gives no enlarge feedback. It
				// returns true for every event so that nothing beneath it also reacts.
				if (!(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						if (Settings.SoundEnable) {
							cxt.btnClickSound.play();
						}
						// Scene id 3 is resolved by the activity's setScene.
						cxt.setScene(3);
					}
				}
				return true;
			}

		};

	
		SettingsBtn = new CustomSprite(0, 0, get_Sprite_region(140, 140,
				"menu/settings.png"), cxt.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// The buttons share one pattern: DOWN scales the button to 1.2 as press feedback,
				// and UP restores it to 1.0 and performs the action.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setScale(1.2f);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setScale(1.0f);
					if (Settings.SoundEnable) {
						cxt.btnClickSound.play();
					}

					// toggle the settings bar, keeping the button drawn above it
					if (Bar.hasParent()) {
						Bar.detachSelf();
					} else {
						// Re-attaching moves the button to the end of the child list, so it is
						// drawn last. The bar spans x 100 to 560 and y 205 to 333, and the button
						// spans x 20 to 160 and y 200 to 340, so the two overlap.
						SettingsBtn.detachSelf();
						MainMenu.this.attachChild(Bar);
						MainMenu.this.attachChild(SettingsBtn);
					}
				}
				return true;
			}

		};
		
		ObjectiveBtn = new CustomSprite(0, 0, get_Sprite_region(140, 141,
				"menu/obj.png"), cxt.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setScale(1.2f);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setScale(1.0f);
						if (Settings.SoundEnable) {
							cxt.btnClickSound.play();
						}
						// This opens a separate Android activity, while the menu scene stays as it
						// is.
						cxt.startActivity(new Intent(cxt,ViewObjectives.class));
				}
				return true;
			}

		};
		Store = new CustomSprite(0, 0, get_Sprite_region(140, 140,
				"menu/store.png"), cxt.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setScale(1.2f);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setScale(1.0f);
						if (Settings.SoundEnable) {
							cxt.btnClickSound.play();
						}
						// Scene id 2 is resolved by the activity's setScene.
						cxt.setScene(2);
				}
				return true;
			}
		};

		MoreApps = new CustomSprite(0, 0, get_Sprite_region(140, 140,
				"menu/more.png"), cxt.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setScale(1.2f);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setScale(1.0f);
						if (Settings.SoundEnable) {
							cxt.btnClickSound.play();
						}
						
						String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
						Prefs.setRating(); 
						// An ACTION_VIEW intent with the URI lets the system pick an app that can
						// display the link.
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						cxt.startActivity(i);
				}
				return true;
			}
		};

		// Music, Sound and vibrate are still null here. The hooks below read those fields only
		// when Bar is attached, which happens after loadres has assigned them.
		Bar = new CustomSprite(getX(100), getY(205), get_Sprite_region(460, 128,
				"menu/bar.png"), cxt.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// registerTouchArea is called on the enclosing MainMenu scene, so the three
				// toggles respond only while the bar is shown.
				registerTouchArea(Music);
				registerTouchArea(Sound);
				registerTouchArea(vibrate);

				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(Music);
				unregisterTouchArea(Sound);
				unregisterTouchArea(vibrate);
				super.onDetached();
			}
		};

		// The position is relative to Bar, because this sprite is attached as its child. The
		// 188x80 image split 2x1 gives two 94x80 tiles: tile 0 shows on and tile 1 shows off.
		Music = new AnimatedSprite(getX(70), getY(23), get_animatedSprite_region(
				188, 80, "menu/music.png", 2, 1),
				cxt.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Each toggle flips its static flag, stores it through Prefs and swaps the
					// tile. The click sound plays only when the feature is switched on.
					if (Settings.MusicEnable) {
						Settings.MusicEnable = false;
						Prefs.setMusic(false);
						this.setCurrentTileIndex(1);
						cxt.bgMusic.pause();
					} else {
						Settings.MusicEnable = true;
						Prefs.setMusic(true);
						this.setCurrentTileIndex(0);
						cxt.bgMusic.play();
						if (Settings.SoundEnable) {
							cxt.btnClickSound.play();
						}
					}
				}
				return true;
			}

		};

		Sound = new AnimatedSprite(getX(160), getY(23), get_animatedSprite_region(
				188, 80, "menu/sound.png", 2, 1),
				cxt.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.SoundEnable) {
						Settings.SoundEnable = false;
						Prefs.setSound(false);
						this.setCurrentTileIndex(1);
					} else {
						Settings.SoundEnable = true;
						Prefs.setSound(true);
						this.setCurrentTileIndex(0);
						if (Settings.SoundEnable) {
							cxt.btnClickSound.play();
						}
					}
				}
				return true;
			}

		};

		// The 192x82 image split 2x1 gives two 96x82 tiles, using the same on/off tile convention
		// as Music.
		vibrate = new AnimatedSprite(getX(270), getY(23), get_animatedSprite_region(
				192, 82, "menu/vib.png", 2, 1),
				cxt.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.vibEnable) {
						Settings.vibEnable = false;
						Prefs.setVib(false);
						this.setCurrentTileIndex(1);
					} else {
						Settings.vibEnable = true;
						Prefs.setVib(true);
						this.setCurrentTileIndex(0);
						if (Settings.SoundEnable) {
							cxt.btnClickSound.play();
						}
					}
				}
				return true;
			}

		};

		// A full-screen 960x540 panel. While it is shown, showDailyBonus has unregistered the menu
		// buttons, so only OkButton reacts to touch.
		Dailybonus = new CustomSprite(0, 0, get_Sprite_region(960, 540,
				"dailybonus.png"), cxt.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// Registering OkButton here makes it touchable exactly while the panel is
				// attached.
				registerTouchArea(OkButton);
				if(Settings.SoundEnable){
					cxt.BonusSound.play();
				}
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(OkButton);
				// restore the menu buttons disabled while the bonus was shown
				registerTouchArea(Play);
				registerTouchArea(Store);
				registerTouchArea(MoreApps);
				registerTouchArea(SettingsBtn);
				registerTouchArea(ObjectiveBtn);
				super.onDetached();
			}
		};

		OkButton = new CustomSprite(0, 0, get_Sprite_region(142, 161, "ok.png"),
				cxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Unlike the other buttons, OK plays its click on DOWN rather than on UP.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setScale(1.2f);
					if(Settings.SoundEnable){
						cxt.btnClickSound.play();
					}
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setScale(1.0f);
					// Detaching runs the panel's onDetached, which unregisters OK and re-registers
					// the menu buttons. After that, 50 is passed to Prefs.setFlowers.
					Dailybonus.detachSelf();
					Prefs.setFlowers(50);
				}
				return true;
			}
		};

		// OkButton is a child of Dailybonus, so (420, 380) is measured from the panel's corner.
		OkButton.setPosition(this.getX(420), this.getY(380));

		Dailybonus.attachChild(OkButton);

		// Sprites start on tile 0 (on), so only the disabled features need switching to tile 1.
		// This makes the bar show the saved state the first time it opens.
		if (!Settings.SoundEnable)
			Sound.setCurrentTileIndex(1);
		if (!Settings.MusicEnable)
			Music.setCurrentTileIndex(1);
		if (!Settings.vibEnable)
			vibrate.setCurrentTileIndex(1);

		// The toggles ride on Bar, so they appear and disappear with it. Their touch registration
		// is handled by Bar's hooks, not by AddChilds.
		Bar.attachChild(Music);
		Bar.attachChild(Sound);
		Bar.attachChild(vibrate);

		Logo.setPosition(getX(300), getY(310));

		Play.setPosition(getX(435), getY(350));
		
		// cloud
		Cloud1.setPosition(getX(CAMERA_WIDTH), getY(0));
		// The clouds start at or beyond the right edge. With a width of 960 they begin at x 960,
		// 1160 and 1920.
		Cloud2.setPosition(getX(CAMERA_WIDTH+200), getY(150));
		Cloud3.setPosition(getX(CAMERA_WIDTH*2), getY(50));

		Store.setPosition(getX(20), getY(400));
		MoreApps.setPosition(getX(800), getY(390));
		SettingsBtn.setPosition(getX(20), getY(200));
		ObjectiveBtn.setPosition(getX(800), getY(200));

		Logo2 = new Sprite(0, 0, get_Sprite_region(489, 129, "menu/logo2.png"),
				cxt.getVertexBufferObjectManager());

		Logo2.setPosition(getX(250), getY(280));
		// zoomInOutModifier builds a new modifier on each call, so Logo2 and Play each get their
		// own loop state.
		Logo2.registerEntityModifier(zoomInOutModifier());
		
		//animated objects
		
		bee1 = new AnimatedSprite(0, 0, get_animatedSprite_region(270, 286, "menu/bee1.png", 2, 1),
				cxt.getVertexBufferObjectManager());
		bee2 = new AnimatedSprite(0, 0, get_animatedSprite_region(280, 304, "menu/bee2.png", 2, 1),
				cxt.getVertexBufferObjectManager());
		bee3 = new AnimatedSprite(0, 0, get_animatedSprite_region(348, 390, "menu/bee3.png", 2, 1),
				cxt.getVertexBufferObjectManager());
		bee4 = new AnimatedSprite(0, 0, get_animatedSprite_region(348, 304, "menu/bee4.png", 2, 1),
				cxt.getVertexBufferObjectManager());
		
		bee1.setPosition(getX(270),getY(100));
		bee2.setPosition(getX(340),getY(70));
		bee3.setPosition(getX(430),getY(0));
		bee4.setPosition(getX(560),getY(60));
		
		
		mBees = new ArrayList<AnimatedSprite>();
		mBees.add(bee1);
		mBees.add(bee2);
		mBees.add(bee3);
		mBees.add(bee4);

		
		AddChilds();
		
		// Each bee holds frame 0 for the first duration and frame 1 for 100 ms, and loops forever.
		// The periods of 3000, 8000, 12000 and 6000 ms make the bees blink at different times.
		// Index 3 is bee4 and index 2 is bee3.
		mBees.get(0).animate(new long[] { 3000, 100 }, 0, 1, true);
		mBees.get(1).animate(new long[] { 8000, 100 }, 0, 1, true);
		mBees.get(3).animate(new long[] { 12000, 100 }, 0, 1, true);
		mBees.get(2).animate(new long[] { 6000, 100 }, 0, 1, true);
		

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}

	public void AddChilds() {
		// Attach order is draw order: background, clouds, side buttons, bees, Logo, Play, and
		// Logo2 last on top. Because bee3 is attached after bee4, it is drawn over it.
		attachChild(Bg1);
	
		attachChild(Cloud1);
		attachChild(Cloud2);
		attachChild(Cloud3);
		attachChild(Store);
		
	
			
	
		attachChild(SettingsBtn);
		
		attachChild(ObjectiveBtn);
		
		attachChild(MoreApps);
		

		attachChild(bee1);
		attachChild(bee2);
		attachChild(bee4);
		attachChild(bee3);
		
		attachChild(Logo);

		attachChild(Play);
		
	

		attachChild(Logo2);

		Play.registerEntityModifier(zoomInOutModifier());

		// Only these five buttons are registered at start. The bar toggles and OK become touchable
		// through their overlays' attach hooks.
		registerTouchArea(Play);
		registerTouchArea(Store);
		registerTouchArea(MoreApps);

		registerTouchArea(SettingsBtn);
		
		registerTouchArea(ObjectiveBtn);
		

	}

	/**
	 * The stored date string is compared with today's date, formatted as "yyyy/MM/dd" in the
	 * default time zone. The first call on a new date shows the panel, and later calls on the same
	 * date do nothing.
	 */
	public void showDailyBonus() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		// get current date time with Date()
		Date date = new Date();
		String ActualDate = dateFormat.format(date);
		if (Prefs.getDate().equalsIgnoreCase(ActualDate)) {

		} else {
			// The date is saved when the panel is shown, not when OK is pressed.
			Prefs.setDate(ActualDate);
			attachChild(Dailybonus);
			// These five are the same buttons that Dailybonus.onDetached registers again.
			unregisterTouchArea(Play);
			unregisterTouchArea(Store);
			unregisterTouchArea(MoreApps);
			unregisterTouchArea(SettingsBtn);
			unregisterTouchArea(ObjectiveBtn);
		}
	}

	/**
	 * The atlas is loaded and recorded before the region is cut from it at (0,0). width and height
	 * must be at least the image's size to hold it. Filtering is bilinear with premultiplied
	 * alpha.
	 */
	public TextureRegion get_Sprite_region(int width, int height, String imagename) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(
				cxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		myTextures.add(bgTex);

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				cxt.getAssets(), imagename, 0, 0);
	}

	/**
	 * The region is split into equal tiles, numberOfColumns by numberOfRows. For example, 188x80
	 * with 2 columns and 1 row gives two 94x80 tiles.
	 */
	public TiledTextureRegion get_animatedSprite_region(int width, int height,
			String imagename, int numberOfColumns, int numberOfRows) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(
				cxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		myTextures.add(bgTex);

		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bgTex, cxt.getAssets(), imagename, 0, 0, numberOfColumns, numberOfRows);
	}

	/**
	 * getX and getY return their argument unchanged, so every position in this scene is a raw
	 * pixel coordinate in the space of the 960x540 background.
	 */
	public float getX(float x) {
		return x;

	}

	public float getY(float y) {
		return y;

	}

	/**
	 * One cycle lasts 1 s: the scale eases from 1 down to 0.9 over 0.5 s, then bounces back to 1
	 * over 0.5 s. The loop count is Integer.MAX_VALUE, which is about 68 years of 1 s cycles, and
	 * all the listeners are empty.
	 */
	public LoopEntityModifier zoomInOutModifier() {
		return new LoopEntityModifier(new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {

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
		}, new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1, .9f, EaseCubicInOut.getInstance()),
				new ScaleModifier(0.5f, .9f, 1, EaseBounceOut.getInstance())));
	}

	@Override
	public void onAttached() {

		super.onAttached();
	}

};
