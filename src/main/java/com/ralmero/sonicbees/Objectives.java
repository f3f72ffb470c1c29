/*
 * Shows a banner the first time a gameplay milestone is reached, and records it so it is never
 * shown again. The constructor loads thirteen objective texts, each with a given flag read from
 * Prefs under its index as a string key. It also builds one banner sprite holding one reusable
 * Text. Each onUpdate call checks counters from GamePlay, its score layer and Prefs against fixed
 * thresholds. Each newly met objective goes to AttacheText, which positions and sets the text,
 * saves the flag, raises the banner to the top of the scene and starts its slide animation.
 */
package com.ralmero.sonicbees;

import java.util.ArrayList;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.CustomSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;

public class Objectives {
	float x;
	float y;
	/**
	 * A list index is also the Prefs key and the case in AttacheText, so entries must keep this
	 * order.
	 */
	ArrayList<ObjectiveStrings> objTexts;
	GamePlay mCxt;
	/**
	 * The banner's current slide animation, kept so ModeImage can remove it before starting
	 * another.
	 */
	SequenceEntityModifier seq_mod;

	CustomSprite bgImg;
	Text ObjectiveText;

	public Objectives(GamePlay cxt, TextureRegion imgRegion, Font font) {

		mCxt = cxt;
		objTexts = new ArrayList<ObjectiveStrings>();
		// Indexes 0–2 are distance objectives, 3–5 games played, 6–9 flower counts and 10–12
		// collision-free distance; onUpdate checks them by these indexes.
		objTexts.add(new ObjectiveStrings("2500 Meter Distance Covered",
				Prefs.getObjectiveGiven("0")));
		objTexts.add(new ObjectiveStrings("5000 Meter Distance Covered",
				Prefs.getObjectiveGiven("1")));
		objTexts.add(new ObjectiveStrings("10000 Meter Distance Covered",
				Prefs.getObjectiveGiven("2")));

		objTexts.add(new ObjectiveStrings("Played 5 Games", Prefs
				.getObjectiveGiven("3")));
		objTexts.add(new ObjectiveStrings("Played 15 Games", Prefs
				.getObjectiveGiven("4")));
		objTexts.add(new ObjectiveStrings("Played 30 Games", Prefs
				.getObjectiveGiven("5")));

		objTexts.add(new ObjectiveStrings(
				"Collected 500 Flowers with Magnet", Prefs
						.getObjectiveGiven("6")));
		objTexts.add(new ObjectiveStrings(
				"Collected 1000 Flowers with Magnet", Prefs
						.getObjectiveGiven("7")));
		objTexts.add(new ObjectiveStrings(
				"Collected 1000 Flowers with Booster", Prefs
						.getObjectiveGiven("8")));
		objTexts.add(new ObjectiveStrings(
				"Collected 2500 Flowers with Booster", Prefs
						.getObjectiveGiven("9")));

		objTexts.add(new ObjectiveStrings(
				"1000 Meter Distance Covered without Collision", Prefs
						.getObjectiveGiven("10")));
		objTexts.add(new ObjectiveStrings(
				"2000 Meter Distance Covered without Collision", Prefs
						.getObjectiveGiven("11")));
		objTexts.add(new ObjectiveStrings(
				"5000 Meter Distance Covered without Collision", Prefs
						.getObjectiveGiven("12")));

		// Starts at y = -100, above the visible area; ModeImage slides it in from there.
		bgImg = new CustomSprite(getX(200), -100, imgRegion,
				mCxt.getVertexBufferObjectManager());
		bgImg.setSize(getX(imgRegion.getWidth()), getY(imgRegion.getHeight()));
		// Capacity is the last entry's length, 45 characters, and no other entry is longer, so
		// every objective fits this fixed-size Text.
		ObjectiveText = new Text(0, getY(45), font, "", objTexts
				.get(objTexts.size() - 1).mText.length(), mCxt
				.getVertexBufferObjectManager());

	}

	/**
	 * The tests are independent, so several can fire in one call. If the score jumps past 5000
	 * with objectives 0 and 1 unset, AttacheText(0) then AttacheText(1) run, and the banner ends
	 * up showing the 5000 text with its animation restarted. The flags set by AttacheText stop
	 * each test from firing again.
	 */
	public void onUpdate() {

		if (mCxt.gameScoreLayer.getScore() >= 2500
				&& !objTexts.get(0).isGiven)

			AttacheText(0);

		if (mCxt.gameScoreLayer.getScore() >= 5000
				&& !objTexts.get(1).isGiven)

			AttacheText(1);

		if (mCxt.gameScoreLayer.getScore() >= 10000
				&& !objTexts.get(2).isGiven)

			AttacheText(2);

		if (Prefs.getGamesPlayed() >= 5 && !objTexts.get(3).isGiven)

			AttacheText(3);

		if (Prefs.getGamesPlayed() >= 15 && !objTexts.get(4).isGiven)

			AttacheText(4);

		if (Prefs.getGamesPlayed() >= 30 && !objTexts.get(5).isGiven)

			AttacheText(5);
		if (mCxt.flowerCollectedbyMagnet >= 500
				&& !objTexts.get(6).isGiven)

			AttacheText(6);
		if (mCxt.flowerCollectedbyMagnet >= 1000
				&& !objTexts.get(7).isGiven)

			AttacheText(7);
		if (mCxt.flowerCollectedByRocket >= 1000
				&& !objTexts.get(8).isGiven)

			AttacheText(8);
		if (mCxt.flowerCollectedByRocket >= 2500
				&& !objTexts.get(9).isGiven)

			AttacheText(9);
		if (mCxt.gameScoreLayer.getScoreWithoutCollision() >= 1000
				&& !objTexts.get(10).isGiven)

			AttacheText(10);
		if (mCxt.gameScoreLayer.getScoreWithoutCollision() >= 2000
				&& !objTexts.get(11).isGiven)

			AttacheText(11);
		if (mCxt.gameScoreLayer.getScoreWithoutCollision() >= 5000
				&& !objTexts.get(12).isGiven)

			AttacheText(12);
	}

	/**
	 * Longer texts get a smaller x inside the banner: the 45-character collision texts start at 10
	 * and the short games-played texts at 180.
	 */
	public void AttacheText(int index) {

		switch (index) {
		case 0:
		case 1:
		case 2:
			ObjectiveText.setX(getX(110));
			break;
		case 3:
		case 4:
		case 5:
			ObjectiveText.setX(getX(180));
			break;
		case 6:
		case 7:
		case 8:
		case 9:
			ObjectiveText.setX(getX(70));
			break;
		case 10:
		case 11:
		case 12:
			ObjectiveText.setX(getX(10));
			break;
		}

		ObjectiveText.setText(objTexts.get(index).mText);
		// Marking the entry both in memory and in Prefs stops onUpdate from repeating it in this
		// session and in later ones.
		objTexts.get(index).isGiven = true;
		Prefs.setObjectiveGiven(""+index);
		bgImg.detachChildren();
		bgImg.attachChild(ObjectiveText);
		// Detaching and reattaching moves the banner to the end of the scene's child list, so it
		// is drawn over the other children.
		mCxt.getScene().detachChild(bgImg);
		mCxt.getScene().attachChild(bgImg);
		ModeImage();
		if (Settings.SoundEnable)
			mCxt.ObjSound.play();

	}

	/**
	 * Returns its argument unchanged; getY does the same.
	 */
	public float getX(float value) {

		return value;
	}

	public float getY(float value) {

		return value;
	}

	public void ModeImage() {

		// Without this, a second objective during the first one's animation would leave two
		// modifiers moving the same sprite.
		if (seq_mod != null)

			bgImg.unregisterEntityModifier(seq_mod);

		// Half a second down from -100 to 0, three seconds held, then half a second back up: four
		// seconds in all.
		seq_mod = new SequenceEntityModifier(new MoveYModifier(0.5f, -100, 0),
				new DelayModifier(3), new MoveYModifier(0.5f, 0, -100));
		bgImg.registerEntityModifier(seq_mod);
	}

}
