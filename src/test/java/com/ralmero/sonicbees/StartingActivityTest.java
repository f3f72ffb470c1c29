package com.ralmero.sonicbees;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game: the launcher runs on Robolectric and opens on the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {
	@Test
	public void launchingPutsTheMainMenuOnTheEngine() {
		StartingActivity game = Robolectric.buildActivity(StartingActivity.class).setup().get();
		Player.play(1);
		assertTrue(game.getEngine().getScene() instanceof MainMenu);
	}
}
