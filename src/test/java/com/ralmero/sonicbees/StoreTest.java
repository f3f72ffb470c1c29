/*
 * Launches the game with the store opened at once, then buys from it by dragging its scrolling row
 * and tapping buttons through Player. Every purchase is checked against the flower balance, both
 * the count in Prefs and the store's label. launch() sets the open-store flag before each launch.
 * buy() scrolls a button into the 960-wide scene before tapping it, and balance() compares the
 * saved count with the text shown. Prices come from changes in the balance: Lady costs 500, and
 * after the first magnet upgrade the next one costs 400.
 */
package com.ralmero.sonicbees;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Store, opened at launch as BoostUp opens it, bought from as a player does. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	StartingActivity game;
	Store store;

	@Before
	public void launch() {
		// Makes the launcher open on the store; the first test checks that the flag is cleared
		// once used.
		Settings.OpenStore = true;
		game = Robolectric.buildActivity(StartingActivity.class).setup().get();
		store = game.store;
	}

	/**
	 * A press, one move by dx and a release make a scroll rather than a tap, so nothing is bought.
	 */
	void drag(float x, float y, float dx) {
		Player.touch(game, MotionEvent.ACTION_DOWN, x, y);
		Player.touch(game, MotionEvent.ACTION_MOVE, x + dx, y);
		Player.touch(game, MotionEvent.ACTION_UP, x + dx, y);
	}

	/** Drags the row left until the button is on screen, then taps it. */
	void buy(Sprite pButton) {
		// Drags 800 left while the button's centre is past x 900, near the right edge; the cap of
		// five drags stops the loop if the row no longer scrolls.
		for (int i = 0; i < 5 && Player.centre(pButton)[0] > 900; i++)
			drag(900, 300, -800);
		Player.tap(game, pButton);
	}

	void balance(int pFlowers) {
		assertEquals(pFlowers, Prefs.getFlowers());
		// The label must match Prefs, which catches a store showing a stale count.
		assertEquals("" + pFlowers, store.Flowers.getText().toString());
	}

	@Test
	public void openStoreFlagOpensItAtLaunchAndTheBalanceIsReadWhenShown() {
		assertSame(store, game.getEngine().getScene());
		assertFalse(Settings.OpenStore);
		balance(0);
		Prefs.setFlowers(700);
		// This point leaves the store for the menu.
		Player.tap(game, 90, 55);
		assertSame(game.menu, game.getEngine().getScene());
		Player.tap(game, game.menu.OkButton);
		Player.tap(game, game.menu.Store);
		// 700 set while the store was shown, plus the 50 daily bonus; the label reads 750 only if
		// the store reloads the balance when shown again.
		balance(750);
	}

	@Test
	public void beeWithEnoughFlowersIsUnlockedAndPaidWithTooFewNothingChanges() {
		Prefs.setFlowers(600);
		StoreBees lady = store.Bees[1], rock = store.Bees[2];
		float[] p = Player.centre(lady.BuyButton);
		// Drags 300 left without buying; the checks below show the row moved by 300, within one
		// unit, and Lady is still locked.
		drag(p[0], p[1], -300);
		assertFalse(Prefs.getBee("lady"));
		assertEquals(p[0] - 300, Player.centre(lady.BuyButton)[0], 1);
		buy(lady.BuyButton);
		assertTrue(Prefs.getBee("lady"));
		// 600 minus Lady's 500.
		balance(100);
		assertEquals("Unlocked", lady.Price.getText().toString());
		assertFalse(lady.BuyButton.hasParent() || lady.Lock.hasParent());
		// Rockstar costs more than the 100 left, so the tap changes nothing and her lock and
		// button stay.
		buy(rock.BuyButton);
		assertFalse(Prefs.getBee("rockstar"));
		balance(100);
		assertTrue(rock.BuyButton.hasParent() && rock.Lock.hasParent());
	}

	@Test
	public void upgradeClimbsToFullThenTakesNothing() {
		Prefs.setFlowers(2000);
		UpgradeableItems m = store.Upgrades[0];
		buy(m.BuyButton);
		assertEquals("400", m.Price.getText().toString());
		buy(m.BuyButton);
		buy(m.BuyButton);
		// Three buys raise the magnet to 4, the last level, shown as bar tile 3 and price Full.
		assertEquals(4, Prefs.getUpgradeItem("magnet"));
		assertEquals(3, m.myBar.getCurrentTileIndex());
		assertEquals("Full", m.Price.getText().toString());
		// The three buys cost 1200 together, 2000 down to 800.
		balance(800);
		// A buy at the full level takes no flowers and keeps the level.
		buy(m.BuyButton);
		assertEquals(4, Prefs.getUpgradeItem("magnet"));
		balance(800);
	}

	@Test
	public void resurrectAddsToTheCount() {
		Prefs.setFlowers(2500);
		buy(store.Resurrect.BuyButton);
		buy(store.Resurrect.BuyButton);
		buy(store.Resurrect.BuyButton);
		assertEquals(2, Prefs.getResurrects());
		assertEquals("Available: 2", store.Resurrect.Quantity.getText().toString());
		// Over the three taps the balance falls from 2500 to 500.
		balance(500);
	}

	@Test
	public void freeCardsOpenTheirPageAndHideTheirButtonForGood() {
		InAppItems fb = store.InApps[0], rate = store.InApps[1];
		// The Facebook card opens a view intent to its page and hides its button, and its saved
		// flag reads false afterwards.
		buy(fb.BuyButton);
		Intent i = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertTrue(i.getDataString().contains("facebook"));
		assertFalse(Prefs.getFacebook() || fb.BuyButton.isVisible());
		// The hidden button no longer starts anything.
		buy(fb.BuyButton);
		assertNull(shadowOf(game).getNextStartedActivity());
		buy(rate.BuyButton);
		assertEquals("https://play.google.com/store/apps/details?id=com.ralmero.sonicbees",
				shadowOf(game).getNextStartedActivity().getDataString());
		assertFalse(Prefs.getRating() || rate.BuyButton.isVisible());
		// Free cards give no flowers, so the balance stays 0.
		balance(0);
		// A relaunch reads the saved state, so both buttons stay hidden.
		Store again = Robolectric.buildActivity(StartingActivity.class).setup().get().store;
		assertFalse(again.InApps[0].BuyButton.isVisible() || again.InApps[1].BuyButton.isVisible());
	}
}
