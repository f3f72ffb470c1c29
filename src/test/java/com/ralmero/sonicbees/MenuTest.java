/*
 * Drives the launcher activity under Robolectric through the main menu and the bee selection with
 * taps sent through Player. It then reads the results from the engine's scene, Prefs, the Settings
 * statics and the intents the activity started. Each test gets a fresh StartingActivity from
 * launch(), which makes the launcher open on the menu. Tests call ok() before pressing menu
 * buttons, because the daily bonus shown at launch blocks them until its OK is tapped. shown()
 * checks how one bee is displayed in the selection, and scene() tells which scene the engine holds
 * after a tap.
 */
package com.ralmero.sonicbees;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main menu and the bee selection, played through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Kept so tests can pause and resume the activity through its lifecycle.
	 */
	ActivityController<StartingActivity> run;
	StartingActivity game;
	MainMenu menu;

	@Before
	public void launch() {
		// The launcher opens on the store when this static flag is set, as StoreTest does, so it
		// is cleared before each launch to start on the menu.
		Settings.OpenStore = false;
		// setup() takes the activity through create, start and resume, so the menu is built and
		// shown before any test line runs.
		run = Robolectric.buildActivity(StartingActivity.class).setup();
		game = run.get();
		menu = game.menu;
	}

	Scene scene() {
		return game.getEngine().getScene();
	}

	/** Takes the daily bonus, so the menu answers again; then opens the selection if asked. */
	BeeSelectionScene ok(boolean pPlay) {
		// While the daily bonus is up, taps meant for the menu do nothing, as the daily bonus test
		// shows, so OK goes first.
		Player.tap(game, menu.OkButton);
		if (pPlay)
			Player.tap(game, menu.Play);
		// Callers that pass false ignore this value.
		return game.selection;
	}

	static void shown(BeeSelectionScene s, BeeSelectionBees bee, int tile) {
		// Only the bee on show may sit on beeLayer; a bee left over from an earlier arrow press
		// would make the child count 2.
		assertTrue(bee.getParent() == s.beeLayer && s.beeLayer.getChildCount() == 1);
		assertEquals(tile, s.Button.getCurrentTileIndex());
		// Tile 0 is the locked look, and the lock must then be attached; with tile 1 it must be
		// absent or detached, and a null Lock counts as not shown.
		assertEquals(tile == 0, bee.Lock != null && bee.Lock.hasParent());
	}

	@Test
	public void menuMusicLoopsAndFollowsPauseAndResume() {
		assertSame(menu, scene());
		assertTrue(game.bgMusic.isPlaying() && game.bgMusic.isLooping());
		run.pause();
		assertFalse(game.bgMusic.isPlaying());
		run.resume();
		assertTrue(game.bgMusic.isPlaying());
	}

	@Test
	public void dailyBonusShowsOnceADayAndItsOkAdds50() {
		assertTrue(menu.Dailybonus.hasParent());
		// The bonus sound plays once as the bonus appears at launch; the count is the number of
		// play() calls on the audio entity.
		assertEquals(1, game.BonusSound.getPlayCount());
		// Play's strip above OK, which covers Play's centre.
		Player.tap(game, 505, 365);
		assertSame(menu, scene());
		assertTrue(menu.Dailybonus.hasParent());
		// Fresh prefs hold no flowers, so the blocked tap above gave nothing.
		assertEquals(0, Prefs.getFlowers());
		ok(false);
		assertFalse(menu.Dailybonus.hasParent());
		// 0 plus the 50 that OK adds.
		assertEquals(50, Prefs.getFlowers());
		Player.tap(game, menu.Store);
		// Back from the store returns to the menu, and showing the menu checks the bonus again,
		// but today's bonus is already taken.
		game.onBackPressed();
		assertFalse(menu.Dailybonus.hasParent());
		// Storing an earlier day makes the next return to the menu count as a new day, so the
		// bonus shows again.
		Prefs.setDate("2000/01/01");
		Player.tap(game, menu.Store);
		game.onBackPressed();
		assertTrue(menu.Dailybonus.hasParent());
	}

	@Test
	public void togglesSwitchAreSavedAndReadAtLaunch() {
		ok(false);
		Player.tap(game, menu.SettingsBtn);
		// The settings button shows the toggle bar; each toggle below is on at launch, and one tap
		// turns it off.
		assertTrue(menu.Bar.hasParent());
		Player.tap(game, menu.Music);
		Player.tap(game, menu.Sound);
		Player.tap(game, menu.vibrate);
		assertFalse(Settings.MusicEnable || Settings.SoundEnable || Settings.vibEnable
				|| Prefs.getMusic() || Prefs.getSound() || Prefs.getVib() || game.bgMusic.isPlaying());
		// ANDing the tiles gives 1 only when all three show tile 1, the off look; for example 1 &
		// 1 & 0 is 0.
		assertEquals(1, menu.Music.getCurrentTileIndex() & menu.Sound.getCurrentTileIndex()
				& menu.vibrate.getCurrentTileIndex());
		// A second tap turns the music back on and restarts it at once.
		Player.tap(game, menu.Music);
		assertTrue(Settings.MusicEnable && Prefs.getMusic() && game.bgMusic.isPlaying());
		assertEquals(0, menu.Music.getCurrentTileIndex());
		Player.tap(game, menu.SettingsBtn);
		assertFalse(menu.Bar.hasParent());
		// These are set on by hand, so the relaunch must read the saved off values from Prefs
		// rather than keep the statics.
		Settings.SoundEnable = Settings.vibEnable = true;
		MainMenu again = Robolectric.buildActivity(StartingActivity.class).setup().get().menu;
		assertFalse(Settings.SoundEnable || Settings.vibEnable);
		assertEquals(1, again.Sound.getCurrentTileIndex() & again.vibrate.getCurrentTileIndex());
	}

	@Test
	public void objectivesButtonOpensTheListTickingTheGivenOnes() {
		ok(false);
		// Objective indexes start at 0 while the views start at tick1, so 0, 7 and 12 should tick
		// 1, 8 and 13.
		Prefs.setObjectiveGiven("0");
		Prefs.setObjectiveGiven("7");
		Prefs.setObjectiveGiven("12");
		Player.tap(game, menu.ObjectiveBtn);
		// The tap only records the intent; ViewObjectives is then launched with that intent so its
		// views can be read.
		Intent i = shadowOf(game).getNextStartedActivity();
		assertEquals(ViewObjectives.class.getName(), i.getComponent().getClassName());
		ViewObjectives v = Robolectric.buildActivity(ViewObjectives.class, i).setup().get();
		String ticked = "";
		// The 13 tick views are looked up by name, tick1 to tick13.
		for (int k = 1; k <= 13; k++)
			if (v.findViewById(v.getResources().getIdentifier("tick" + k, "id", v.getPackageName()))
					.getVisibility() == View.VISIBLE)
				ticked += k + " ";
		assertEquals("1 8 13 ", ticked);
	}

	@Test
	public void moreAppsOpensTheStorePageAndClearsTheRatingFlag() {
		ok(false);
		Player.tap(game, menu.MoreApps);
		Intent i = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertTrue(i.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
		// Opening the developer page clears the rating flag.
		assertFalse(Prefs.getRating());
	}

	@Test
	public void playOpensTheSelectionWhoseArrowsWrapAndButtonShowsTheLock() {
		// Marks a first session, in which Sonic shows locked.
		Prefs.setFirstSession();
		BeeSelectionScene s = ok(true);
		assertSame(s, scene());
		// The selection opens on Chubby, unlocked; Prev and Next then step through Sonic, Chubby
		// and Lady.
		shown(s, s.Chubby, 1);
		Player.tap(game, s.Prev);
		shown(s, s.Sonic, 0);
		Player.tap(game, s.Next);
		shown(s, s.Chubby, 1);
		Player.tap(game, s.Next);
		shown(s, s.Lady, 0);
	}

	@Test
	public void lockedBeeOpensTheStoreWhoseBackReturnsToTheSelection() {
		// 450 plus the 50 daily bonus taken by ok() is 500, Lady's price (StoreTest sees her take
		// 600 down to 100).
		Prefs.setFlowers(450);
		BeeSelectionScene s = ok(true);
		Player.tap(game, s.Next);
		// Lady shows locked, so the button opens the store instead of the game.
		Player.tap(game, s.Button);
		assertSame(game.store, scene());
		Player.tap(game, game.store.Bees[1].BuyButton);
		// StoreTest taps this same scene point to leave the store; here it goes back to the
		// selection the store was opened from.
		Player.tap(game, 90, 55);
		assertSame(s, scene());
		Player.tap(game, s.Next);
		// Lady now shows the unlocked tile with no lock.
		shown(s, s.Lady, 1);
		// Back steps from the selection to the menu, and a second back from the menu finishes the
		// activity.
		game.onBackPressed();
		assertSame(menu, scene());
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void unlockedBeeIsSavedAndStartsTheGame() {
		// Unlocks Rockstar, which is two Prev presses before Chubby.
		Prefs.setBee("rockstar");
		BeeSelectionScene s = ok(true);
		Player.tap(game, s.Prev);
		Player.tap(game, s.Prev);
		shown(s, s.Rockstar, 1);
		Player.tap(game, s.Button);
		// Rockstar is saved as bee 3 before the game activity starts.
		assertEquals(3, Prefs.getCurrentSelectedBee());
		assertEquals(GamePlay.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}
}
