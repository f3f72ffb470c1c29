/*
 * Configures a fixed-landscape engine with a 960x540 zoom camera and loads the shared click and
 * bonus sounds and the looping background music. It then builds the menu, the Store and the bee
 * selection once, and swaps among them by number through setScene. Sound, music and vibration
 * switches are copied from Prefs into Settings before the engine exists. The back key and the
 * Store's back button both end in onBackPressed, whose target depends on CommingFromSelection.
 * Music plays on resume only while it is enabled, and pauses on every pause.
 */
package com.ralmero.sonicbees;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * Launcher. Holds the shared sounds and switches between scene 1 (MainMenu), 2 (Store) and 3
 * (BeeSelectionScene).
 */
public class StartingActivity extends SimpleLayoutGameActivity {
	/**
	 * Store also reads CAMERA_WIDTH to bound how far its card row can scroll.
	 */
	static int CAMERA_WIDTH = 960;
	static int CAMERA_HEIGHT = 540;
	public Sound btnClickSound, BonusSound;
	public Music bgMusic;
	/**
	 * Set when the Store was opened from the bee selection, so leaving it goes back there.
	 */
	boolean CommingFromSelection;
	MainMenu menu;
	Store store;
	BeeSelectionScene selection;

	public EngineOptions onCreateEngineOptions() {
		// Prefs must be initialised here, before any getter below reads from it.
		Prefs.InitializePrefs(this);
		Settings.SoundEnable = Prefs.getSound();
		Settings.MusicEnable = Prefs.getMusic();
		Settings.vibEnable = Prefs.getVib();
		EngineOptions EO = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
		EO.getAudioOptions().setNeedsSound(true);
		EO.getAudioOptions().setNeedsMusic(true);
		return EO;
	}

	protected void onCreateResources() {
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		try {
			btnClickSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "click.ogg");
			BonusSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "bonus.ogg");
			bgMusic = MusicFactory.createMusicFromAsset(getMusicManager(), this, "bgmusic.ogg");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		bgMusic.setLooping(true);
	}

	protected Scene onCreateScene() {
		menu = new MainMenu(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		store = new Store(this);
		// Built last: its onAttached loads under the asset base path that its constructor sets.
		selection = new BeeSelectionScene(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		// OpenStore asks for the Store as the first scene; it is cleared at once so later launches
		// open the menu.
		setScene(Settings.OpenStore ? 2 : 1);
		Settings.OpenStore = false;
		return mEngine.getScene();
	}

	public void setScene(int i) {
		// Any number other than 1 or 2 selects the bee selection, and only the menu shows its
		// daily bonus on entry.
		mEngine.setScene(i == 1 ? menu : i == 2 ? store : selection);
		if (i == 1)
			menu.showDailyBonus();
	}

	/**
	 * Also the Store's back button: the Store and the selection go back, the menu closes the game.
	 */
	@Override
	public void onBackPressed() {
		if (mEngine.getScene() == menu) {
			finish();
		} else {
			// From the Store or the selection, back goes to the selection if the Store was opened
			// from it, else to the menu, and the flag is reset.
			setScene(CommingFromSelection ? 3 : 1);
			CommingFromSelection = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Settings.MusicEnable)
			bgMusic.play();
	}

	@Override
	protected void onPause() {
		bgMusic.pause();
		super.onPause();
	}

	public final boolean isInternetOn() {
		NetworkInfo n = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return n != null && n.isConnected();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.downgl;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	public float getX(float value) {
		return value;
	}

	public float getY(float value) {
		return value;
	}
}
