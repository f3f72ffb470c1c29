/*
 * Robolectric tests that drive GamePlay through its activity controller. fly launches a run and
 * taps once, cruise advances time with the bee passable, and gameOver forces the power below zero.
 * State is shared through Prefs, initialised before each test, and through static fields such as
 * GamePlay.isGamePause, GamePlay.isGameOver and Settings.OpenStore. Most tests set a field or
 * counter directly, advance time, and then read sprites, sounds, Prefs and the activities the game
 * started.
 */
package com.ralmero.sonicbees;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The flight, played as a player plays it: GamePlay started as the bee selection starts it, taps, time. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
	ActivityController<GamePlay> c;
	GamePlay g;

	@Before
	public void prefs() {
		// Prefs needs the application context before any test reads or writes it.
		Prefs.InitializePrefs(RuntimeEnvironment.getApplication());
	}

	ActivityController<GamePlay> launch() {
		return Robolectric.buildActivity(GamePlay.class, new Intent(RuntimeEnvironment.getApplication(), GamePlay.class));
	}

	/** Starts GamePlay and gives it the first tap; a run before it is paused, as Android does. */
	void fly() {
		// A second fly in one test pauses the previous run first, so two runs are never resumed at
		// once.
		if (c != null)
			c.pause();
		c = launch().setup();
		g = c.get();
		// 480, 270 is the centre of the 960x540 camera.
		Player.tap(g, 480, 270);
	}

	/** Flies on with hurdles passable (the bee counts as resurrecting), so levels cannot end the run. */
	void cruise(double pSeconds) {
		// Set again on every call, because a resurrect's grace runs out and clears the flag.
		g.bee.isResurrecting = true;
		Player.play(pSeconds);
	}

	int score() {
		return g.gameScoreLayer.getScore();
	}

	void gameOver() {
		// A power below zero ends the run on the next step.
		g.PowerScale = -1;
		Player.play(0.1);
	}

	void assertStarted(Class<? extends Activity> pClass) {
		// getNextStartedActivity removes the intent it returns, so successive calls check
		// successive launches in order.
		assertEquals(pClass.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loadingShowsThenTheGameSceneWithTheChosenBee() {
		Prefs.setCurrentSelectedBee(4);
		c = launch().create();
		g = c.get();
		Scene loading = g.getEngine().getScene();
		// No game scene exists yet, only the loading scene that the engine shows.
		assertNull(g.getScene());
		c.start().postCreate(null).resume().visible();
		Player.play(0.1);
		assertNotSame(loading, g.getEngine().getScene());
		assertSame(g.getScene(), g.getEngine().getScene());
		assertTrue(g.helpBgSprite.hasParent() && g.helpThumbSprite.hasParent());
		assertEquals(4, g.bee.getType());
		assertEquals(15, g.bee.getCurrentTileIndex());
		// "sonic", the fourth bee's shape, is the only one with 7 points.
		assertEquals(7, ((PolygonShape) g.bee.getBody().getFixtureList().get(0).getShape()).getVertexCount());
	}

	@Test
	public void theFirstTapStartsHoldingRaisesAndReleaseLowersTheBee() {
		Prefs.setCurrentSelectedBee(3);
		g = launch().setup().get();
		Player.play(0.5);
		float y = g.bee.getY();
		assertFalse(g.startGame);
		assertEquals(0, score());
		Player.touch(g, MotionEvent.ACTION_DOWN, 480, 270);
		Player.play(0.3);
		assertTrue(g.startGame && !g.helpBgSprite.hasParent() && !g.helpThumbSprite.hasParent());
		assertTrue(g.TouchSound.isPlaying() && g.bee.getY() < y - 10);
		// Linear damping is 1.5 while the finger is held and 4 after release.
		assertEquals(1.5f, g.bee.getBody().getLinearDamping(), 0);
		assertTrue(g.bee.getCurrentTileIndex() > 10);
		y = g.bee.getY();
		Player.touch(g, MotionEvent.ACTION_UP, 480, 270);
		Player.play(1);
		assertTrue(!g.TouchSound.isPlaying() && g.bee.getY() > y + 20);
		assertEquals(4, g.bee.getBody().getLinearDamping(), 0);
		assertEquals(10, g.bee.getCurrentTileIndex());
	}

	@Test
	public void scoreGrowsWithSpeedAndHurdlesComeOnceTheHiveIsGone() {
		fly();
		Hurdle h = (Hurdle) g.hurdle_layer.getChildByIndex(0);
		float x = h.getX();
		Player.play(1);
		// 4 px a tick over 20, 60 ticks a second.
		assertEquals(12, score(), 1);
		assertTrue(g.beeHiveBackground.hasParent() && !g.startHurdles && h.getX() == x);
		cruise(5);
		assertTrue(!g.beeHiveBackground.hasParent() && g.startHurdles && h.getX() < x);
		// Speed rises from 4 to 5 once the score passes the 1000 milestone.
		assertEquals(4, g.GAMESPEED, 0);
		cruise(80);
		assertTrue(score() >= 1000);
		assertEquals(5, g.GAMESPEED, 0);
	}

	@Test
	public void aBonusComesAfter40sTheMagnetPullsForItsLevelsTimeAndHealthFillsAfter60s() {
		Prefs.UpgradeItem("magnet");
		fly();
		cruise(39);
		// No bonus at 39 s, and one is showing by 40.1 s.
		assertFalse(g.bonusSprite.hasParent());
		cruise(1.1);
		assertTrue(g.bonusSprite.hasParent());
		g.bonusSprite.showMagnet();
		// Moving the bonus onto the bee makes them touch on the next step.
		g.bonusSprite.setPosition(g.bee.getX(), g.bee.getY());
		Player.play(0.1);
		assertTrue(g.bee.getState() == Bee.MAGNET && !g.bonusSprite.hasParent() && g.MagnetSound.isPlaying());
		Flower f = g.pool_flower.obtainPoolItem();
		f.setBee(g.bee);
		f.setPosition(g.bee.getX() + 200, 0);
		g.flower_layer.attachChild(f);
		Player.play(0.1);
		// The flower, placed 200 to the right at y 0, has been pulled down toward the bee.
		assertTrue(f.getY() > 20);
		// Paused, nothing else moves it: a flower at the bee's very centre stays there.
		Player.tap(g, g.pauseButton);
		Player.play(0.1);
		float[] centre = { g.bee.getX() + g.bee.getWidthScaled() / 2, g.bee.getY() + g.bee.getHeightScaled() / 2 };
		f.setPosition(centre[0], centre[1]);
		Player.play(0.1);
		assertArrayEquals(centre, new float[] { f.getX(), f.getY() }, 0);
		Player.tap(g, g.Resume);
		// Magnet level 2 lasts 8 s.
		cruise(7.1);
		assertEquals(Bee.MAGNET, g.bee.getState());
		cruise(1);
		assertEquals(Bee.NORMAL, g.bee.getState());
		// Power is set below 1 so the health pickup visibly refills it; the cruises so far add up
		// to about 60 s of flight.
		g.PowerScale = 0.4f;
		cruise(11.6);
		assertTrue(g.healthSprite.hasParent());
		g.healthSprite.setPosition(g.bee.getX(), g.bee.getY());
		Player.play(0.5);
		assertEquals(1, g.PowerScale, 0);
		assertTrue(!g.healthSprite.hasParent() && g.HealthSound.isPlaying());
	}

	@Test
	public void objectivesShowTheirBannerOnceAndViewObjectivesTicksThem() {
		for (int i = 0; i < 5; i++)
			Prefs.setGamesPlayed();
		fly();
		Player.play(0.1);
		// Counters are set directly so the objectives are met on the next step.
		g.gameScoreLayer.ScoreCount = 2500;
		g.flowerCollectedbyMagnet = 500;
		Player.play(0.1);
		// The banner is the scene's last child, added when an objective is met.
		IEntity banner = g.getScene().getChildByIndex(g.getScene().getChildCount() - 1);
		assertEquals("Collected 500 Flowers with Magnet", ((Text) banner.getChildByIndex(0)).getText().toString());
		cruise(0.5);
		assertEquals(0, banner.getY(), 0.1);
		cruise(4);
		// The banner slides down to y 0, holds, then returns to −100.
		assertEquals(-100, banner.getY(), 0.1);
		assertEquals(3, g.ObjSound.getPlayCount());
		Activity v = Robolectric.buildActivity(ViewObjectives.class).setup().get();
		int[] ticks = { R.id.tick1, R.id.tick2, R.id.tick4, R.id.tick7 };
		boolean[] given = { true, false, true, true };
		for (int i = 0; i < ticks.length; i++)
			assertEquals(given[i] ? View.VISIBLE : View.INVISIBLE, v.findViewById(ticks[i]).getVisibility());
	}

	@Test
	public void pauseButtonAndBackKeyPauseAndTheOverlayResumesRestartsOrLeaves() {
		fly();
		Player.play(0.5);
		Player.tap(g, g.pauseButton);
		Player.play(0.1);
		assertTrue(GamePlay.isGamePause && g.PauseBg.hasParent() && !g.bgMusic.isPlaying());
		// Pausing also logs an interstitial request under the ad tag.
		assertTrue(ShadowLog.getLogsForTag("TenlogixAds").stream().anyMatch(l -> l.msg.startsWith("getInterestitial")));
		int s = score();
		Player.play(1);
		// The score is frozen while paused.
		assertEquals(s, score());
		Player.tap(g, g.Resume);
		Player.play(0.5);
		assertTrue(!GamePlay.isGamePause && !g.PauseBg.hasParent() && g.bgMusic.isPlaying() && score() > s);
		// The back key pauses exactly as the pause button does.
		g.onBackPressed();
		assertTrue(GamePlay.isGamePause && g.PauseBg.hasParent());
		Player.tap(g, g.Restart);
		assertStarted(GamePlay.class);
		Player.tap(g, g.MainMenu);
		assertStarted(StartingActivity.class);
	}

	@Test
	public void gameOverShowsTheRunSavesItAndItsButtonsLeave() {
		// Worked numbers: 10 saved flowers plus the run's 3 give 13, and a score of 150 beats the
		// saved 100.
		Prefs.setFlowers(10);
		Prefs.setHighScore(100);
		Settings.OpenStore = false;
		fly();
		g.gameScoreLayer.flowerCount = 3;
		g.gameScoreLayer.ScoreCount = 150;
		gameOver();
		assertTrue(GamePlay.isGameOver && g.GameOverBg.hasParent() && !g.Resurrect.isVisible());
		assertEquals(1, g.GameOverSound.getPlayCount());
		assertEquals("150 3 13 150", g.Score.getText() + " " + g.FlowerCount.getText() + " "
				+ g.TotalFlowers.getText() + " " + g.HighScore.getText());
		assertEquals(1, Prefs.getGamesPlayed());
		assertEquals(13, Prefs.getFlowers());
		assertEquals(150, Prefs.getHighScore());
		// Without a resurrect in hand its button takes no tap.
		Player.tap(g, g.Resurrect);
		Player.play(0.1);
		assertTrue(GamePlay.isGameOver && Prefs.getResurrects() == 0);
		Player.tap(g, g.Retry);
		assertStarted(GamePlay.class);
		Player.tap(g, g.Menu);
		assertStarted(StartingActivity.class);
		// BoostUp reopens StartingActivity with Settings.OpenStore set, which its onCreateScene
		// reads to open the Store first.
		Player.tap(g, g.BoostUp);
		assertStarted(StartingActivity.class);
		assertTrue(Settings.OpenStore);
	}

	@Test
	public void resurrectUsesOneAndTheBeeIsPassableFor5sAfterTheNextTap() {
		Prefs.setResurrects();
		// Two resurrects, so one is left after use.
		Prefs.setResurrects();
		fly();
		gameOver();
		assertTrue(g.Resurrect.isVisible());
		Player.play(2);
		Player.tap(g, g.Resurrect);
		Player.play(0.1);
		assertEquals(1, Prefs.getResurrects());
		assertTrue(!g.GameOverBg.hasParent() && !GamePlay.isGameOver && GamePlay.isGamePause);
		assertTrue(g.bee.getBody().isActive() && g.bee.isResurrecting);
		// 8 m is 256 px at 32 px per metre.
		assertEquals(8, g.bee.getBody().getPosition().y, 0.01);
		int s = score();
		Player.play(1);
		assertEquals(s, score());
		// The run resumes only on this tap, and the 5 s grace counts from it: it still holds at
		// 4.8 s and is gone by 5.2 s.
		Player.tap(g, 480, 270);
		Player.play(4.8);
		assertTrue(!GamePlay.isGamePause && g.bee.isResurrecting && score() > s);
		Player.play(0.4);
		assertFalse(g.bee.isResurrecting);
	}

	@Test
	public void speedRisesByOneAtEachMilestoneThenTheMilestoneDoubles() {
		fly();
		cruise(5);
		// Expected speed is 4 + (i + 1) / 2 in integer steps: 990 → 4, 1000 → 5, 1990 → 5, 2000 →
		// 6, 3990 → 6, 4000 → 7, so the milestones fall at 1000, 2000 and 4000.
		float[] at = { 990, 1000, 1990, 2000, 3990, 4000 };
		for (int i = 0; i < at.length; i++) {
			g.gameScoreLayer.ScoreCount = at[i];
			Player.play(0.03);
			assertEquals(4 + (i + 1) / 2, g.GAMESPEED, 0);
			assertEquals(g.GAMESPEED, g.PREV_GAMESPEED, 0);
		}
	}

	@Test
	public void theRocketAdds15PassesHurdlesThenSlowsToTheRaisedBaseAndGivesGraceTime() {
		fly();
		// A milestone first raises the base speed to 5.
		g.gameScoreLayer.ScoreCount = 1000;
		cruise(40.1);
		// The fixed seed makes the first bonus a rocket.
		assertEquals(Bonus.ROCKET, g.bonusSprite.getState());
		g.bee.isResurrecting = false;
		g.bonusSprite.setPosition(g.bee.getX(), g.bee.getY());
		Player.play(0.1);
		assertEquals(Bee.ROCKET, g.bee.getState());
		// 20 is the raised base of 5 plus the rocket's 15.
		assertEquals(20, g.GAMESPEED, 0);
		assertTrue(g.BoosterSound.isPlaying());
		Player.play(1.5);
		// Hurdle bodies are inactive during the rocket, so the bee passes through them.
		for (int i = 0; i < g.hurdle_layer.getChildCount(); i++)
			assertFalse(((Hurdle) g.hurdle_layer.getChildByIndex(i)).getBody().isActive());
		// No power is lost while passing.
		assertEquals(1, g.PowerScale, 0);
		// Booster level 1 lasts 2 s, then the speed steps down every 0.1 s.
		Player.play(1);
		assertTrue(g.bee.getState() == Bee.NORMAL && g.bee.isResurrecting);
		assertEquals(5, g.GAMESPEED, 0);
		assertEquals(5, g.PREV_GAMESPEED, 0);
		// The grace that follows the rocket ends within 5 s.
		Player.play(5);
		assertFalse(g.bee.isResurrecting);
	}

	@Test
	public void pauseIsIgnoredBeforeTheFirstTapAndOnTheGameOverScreen() {
		// Before the first tap, neither the pause button nor the back key pauses.
		g = launch().setup().get();
		Player.tap(g, g.pauseButton);
		g.onBackPressed();
		assertFalse(GamePlay.isGamePause || g.PauseBg.hasParent());
		Player.tap(g, 480, 270);
		gameOver();
		// The bee has no body here, which pausing would touch.
		g.onBackPressed();
		Player.tap(g, g.pauseButton);
		Player.play(0.1);
		assertTrue(GamePlay.isGameOver && !g.PauseBg.hasParent());
	}

	@Test
	public void gameOverSavesFlowersOnceWithOrWithoutAResurrectLeft() {
		Prefs.setResurrects();
		fly();
		g.gameScoreLayer.flowerCount = 3;
		gameOver();
		// A resurrect may still carry the run on: nothing is saved until Menu.
		assertEquals(0, Prefs.getFlowers());
		Player.tap(g, g.Menu);
		assertEquals(3, Prefs.getFlowers());
		// With the resurrect used up, the next game over saves at once: 3 + 2 = 5, and Retry adds
		// nothing more.
		Prefs.UseResurrects();
		fly();
		g.gameScoreLayer.flowerCount = 2;
		gameOver();
		assertEquals(5, Prefs.getFlowers());
		Player.tap(g, g.Retry);
		assertEquals(5, Prefs.getFlowers());
	}
}
