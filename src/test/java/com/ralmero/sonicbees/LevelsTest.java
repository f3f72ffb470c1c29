/*
 * Robolectric tests of level loading and play. start seeds GamePlay's random source so the first
 * level is level1, tick advances one 60th of a second, and fly steers the bee toward a target
 * height by pressing and releasing. The tests check every level's sprites against the objects that
 * createLevel builds and against bodies.xml. They also check when the next level is appended, and
 * how hurdle and flower contacts change power, score, sounds, vibration and the flower pool.
 */
package com.ralmero.sonicbees;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The levels and their hurdles and flowers, as GamePlay runs them. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
	/** GamePlay with the given bee, loaded, its first level being level1 (seed 0). */
	private static GamePlay start(int pBee) {
		Prefs.InitializePrefs(RuntimeEnvironment.getApplication());
		Prefs.setCurrentSelectedBee(pBee);
		ActivityController<GamePlay> c = Robolectric.buildActivity(GamePlay.class);
		// The seed must be in place before setup, which runs the loading that picks the first
		// level.
		c.get().rand1 = new Random(0);
		GamePlay g = c.setup().get();
		Player.play(0.1);
		return g;
	}

	private static void tick() {
		Player.play(1 / 60.0);
	}

	/** Presses while the bee's middle is below y and lets go above it, for up to s seconds or until done. */
	private static void fly(GamePlay g, float y, double s, BooleanSupplier done) {
		for (int i = 0; i < s * 60 && !done.getAsBoolean(); i++) {
			// A touch is sent only when the wanted state changes: a middle at 400 against y 370
			// means down, and if TouchDown is already true nothing is sent.
			boolean down = g.bee.getY() + g.bee.getHeightScaled() / 2 > y;
			if (down != g.TouchDown)
				Player.touch(g, down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 480, 270);
			tick();
		}
	}

	private static int sprites(GamePlay g) {
		return g.hurdle_layer.getChildCount() + g.flower_layer.getChildCount();
	}

	@Test
	public void allLevelsLoadWithOneLastSpriteAndCreateLevelBuildsEachWithItsBodies() throws Exception {
		GamePlay g = start(Bee.TYPE_1);
		List<Level> all = g.levelsArray;
		assertEquals(57, all.size());
		List<LevelSprite> hurdles = new ArrayList<>(), flowers = new ArrayList<>();
		List<Level> built = new ArrayList<>(all);
		built.add(0, all.get(0)); // level1, built while loading
		for (Level l : built) {
			int last = 0, right = 0;
			for (LevelSprite s : l.sprites)
				right = Math.max(right, s.getX() + s.getWidth());
			for (LevelSprite s : l.sprites) {
				if (s.isLast) {
					last++;
					// The one sprite marked last must reach that right edge.
					assertEquals(right, s.getX() + s.getWidth());
				}
				(s.getType() == 5 ? flowers : hurdles).add(s);
			}
			assertEquals(1, last);
		}
		for (Level l : all) {
			// Filling the list with 57 copies of l makes createLevel build l whatever index it
			// picks.
			g.levelsArray = new ArrayList<>(Collections.nCopies(57, l));
			g.createLevel();
		}
		HashMap<String, Element> shapes = new HashMap<>();
		NodeList b = new XMLParser(g).getDomElement("bodies.xml").getElementsByTagName("body");
		for (int i = 0; i < b.getLength(); i++)
			shapes.put(((Element) b.item(i)).getAttribute("name"), (Element) b.item(i));
		// The layers hold the built sprites in the same order as the lists, with level1's copy
		// from loading first.
		assertEquals(hurdles.size(), g.hurdle_layer.getChildCount());
		assertEquals(flowers.size(), g.flower_layer.getChildCount());
		for (int i = 0; i < hurdles.size(); i++) {
			Hurdle h = (Hurdle) g.hurdle_layer.getChildByIndex(i);
			assertEquals(hurdles.get(i).getType(), h.getType());
			built(h, h.getBody(), h.isLast, hurdles.get(i), 0, shapes);
		}
		for (int i = 0; i < flowers.size(); i++) {
			Flower f = (Flower) g.flower_layer.getChildByIndex(i);
			built(f, f.getBody(), f.isLast, flowers.get(i), -12, shapes);
		}
	}

	/** The sprite stands one screen right of its level place, at its level size, on a static body of its bodies.xml shape. */
	private static void built(Sprite s, Body b, boolean isLast, LevelSprite l, float dy, HashMap<String, Element> shapes) {
		// Shape names add Flipy, then Flipx, to the sprite name; a bigtree or thorn flipped both
		// ways uses its Flipy shape, so thornFlipyFlipx looks up thornFlipy.
		String name = (l.getName() + (l.isFlipY() ? "Flipy" : "") + (l.isFlipX() ? "Flipx" : ""))
				.replace("bigtreeFlipyFlipx", "bigtreeFlipy").replace("thornFlipyFlipx", "thornFlipy");
		float w = l.getWidth(), h = l.getHeight();
		assertArrayEquals(name, new float[] { l.getX() + 960, l.getY() + dy, w, h },
				new float[] { s.getX(), s.getY(), s.getWidthScaled(), s.getHeightScaled() }, 0.01f);
		// The values are joined into one string so a mismatch shows all of them at once: isLast,
		// both flips, a static body, inactive, and user data pointing at the sprite.
		assertEquals(name, l.isLast + " " + l.isFlipX() + " " + l.isFlipY() + " " + BodyDef.BodyType.StaticBody + " false true",
				isLast + " " + s.isFlippedHorizontal() + " " + s.isFlippedVertical() + " " + b.getType() + " " + b.isActive() + " " + (b.getUserData() == s));
		// Body centres are in metres at 32 px each: a sprite at x 1000 with width 64 has its
		// centre at 1032 / 32 = 32.25.
		assertEquals(name, (s.getX() + w / 2) / 32, b.getPosition().x, 1e-3);
		assertEquals(name, (s.getY() + h / 2) / 32, b.getPosition().y, 1e-3);
		Element shape = shapes.get(name);
		// "*" matches every element below the body, taken as one per fixture, in order.
		NodeList f = shape.getElementsByTagName("*");
		assertEquals(name, f.getLength(), b.getFixtureList().size);
		for (int i = 0; i < f.getLength(); i++) {
			Element e = (Element) f.item(i);
			Fixture x = b.getFixtureList().get(i);
			// Sensor is compared with the body's own attribute only.
			assertEquals(name, shape.getAttribute("sensor").equals("true"), x.isSensor());
			String[] p = e.getTextContent().trim().split("[\\s,]+");
			if (e.getTagName().equals("circle")) {
				assertEquals(name, Float.parseFloat(e.getAttribute("r")) * w / 32, ((CircleShape) x.getShape()).getRadius(), 1e-3);
				continue;
			}
			PolygonShape ps = (PolygonShape) x.getShape();
			assertEquals(name, p.length / 2, ps.getVertexCount());
			Vector2 v = new Vector2(), sum = new Vector2();
			for (int j = 0; j < ps.getVertexCount(); j++) {
				ps.getVertex(j, v);
				sum.add(v);
				// Each expected vertex is its fraction minus 0.5, times the size in metres; with w
				// 64, a point at x 1 gives 0.5 × 64 / 32 = 1. The differences are summed and must
				// net to zero.
				sum.sub((Float.parseFloat(p[2 * j]) - 0.5f) * w / 32, (Float.parseFloat(p[2 * j + 1]) - 0.5f) * h / 32);
			}
			assertEquals(name, 0, sum.len(), 1e-3);
		}
	}

	@Test
	public void theNextLevelComesOnceTheLastSpriteIsOnScreen() {
		GamePlay g = start(Bee.TYPE_1);
		// After a tap the bee sinks to the ground, under level1's hanging hurdles and its flowers.
		Player.tap(g, 480, 270);
		Hurdle last = (Hurdle) g.hurdle_layer.getChildByIndex(1);
		assertTrue(last.isLast);
		int n = sprites(g);
		// Runs until the last hurdle's right edge is inside the 960-wide screen, for at most 15 s.
		for (int i = 0; i < 60 * 15 && last.getX() + last.getWidthScaled() >= 960; i++) {
			assertEquals(n, sprites(g));
			tick();
		}
		assertTrue(sprites(g) > n);
		// The first two hurdles and the first three flowers are level1's; everything after them
		// belongs to the new level, placed off screen to the right.
		for (int i = 2; i < g.hurdle_layer.getChildCount(); i++)
			assertTrue(g.hurdle_layer.getChildByIndex(i).getX() >= 960);
		for (int i = 3; i < g.flower_layer.getChildCount(); i++)
			assertTrue(g.flower_layer.getChildByIndex(i).getX() >= 960);
		n = sprites(g);
		tick();
		// One more tick adds nothing, so a level is appended only once.
		assertEquals(n, sprites(g));
	}

	/** Holds the finger down: the bee flies along the roof into level1's hanging thorn. Returns the first loss. */
	private static float hit(GamePlay g) {
		Player.touch(g, MotionEvent.ACTION_DOWN, 480, 270);
		// A target of y 0 keeps the finger down while the bee's middle stays below the top edge.
		fly(g, 0, 15, () -> g.PowerScale < 1);
		return 1 - g.PowerScale;
	}

	@Test
	public void aHurdleHitCostsTheBeesAmountWithGlitterSoundAndVibrationAndBelowZeroEndsTheGame() {
		Settings.vibEnable = true;
		GamePlay g = start(Bee.TYPE_1);
		Vibrator v = (Vibrator) g.getSystemService(Context.VIBRATOR_SERVICE);
		float loss = hit(g);
		// Either of two loss amounts is accepted for this bee.
		assertTrue("" + loss, Math.abs(loss - 0.2f) < 1e-4 || Math.abs(loss - 0.3f) < 1e-4);
		// After the hit, getScoreWithoutCollision is 0 while the total score is above 50.
		assertTrue(g.gameScoreLayer.getScore() > 50 && g.gameScoreLayer.getScoreWithoutCollision() == 0);
		assertTrue(g.gameScoreLayer.GliterAnimation.isVisible() && g.gameScoreLayer.GliterAnimation.isAnimationRunning());
		assertEquals(1, g.CollisionSound.getPlayCount());
		assertEquals(100, shadowOf(v).getMilliseconds());
		// Flying on into hurdles drains the rest of the power until the game ends with power at 0.
		fly(g, 0, 5, () -> GamePlay.isGameOver);
		assertTrue(GamePlay.isGameOver && g.GameOverBg.hasParent());
		assertEquals(0, g.gameScoreLayer.PowerScale, 0);
		assertEquals(1, g.GameOverSound.getPlayCount());
	}

	@Test
	public void aHurdleHitWithVibrationOffCostsTheSonicBeesAmountAndDoesNotVibrate() {
		Settings.vibEnable = false;
		GamePlay g = start(Bee.TYPE_4);
		float loss = hit(g);
		assertTrue("" + loss, Math.abs(loss - 0.01f) < 1e-4 || Math.abs(loss - 0.03f) < 1e-4);
		assertEquals(1, g.CollisionSound.getPlayCount());
		assertEquals(0, shadowOf((Vibrator) g.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void aFlowerIsCountedOnceHoweverManyContactsPlaysItsSoundAndGoesBackToItsPool() {
		GamePlay g = start(Bee.TYPE_1);
		// A second outline on the bee: each flower it meets begins two contacts in one step.
		FixtureDef fd = new FixtureDef();
		fd.shape = g.bee.getBody().getFixtureList().get(0).getShape();
		// The new fixture reuses the first fixture's shape with default settings.
		g.bee.getBody().createFixture(fd);
		Player.tap(g, 480, 270);
		Flower a = (Flower) g.flower_layer.getChildByIndex(0), b = (Flower) g.flower_layer.getChildByIndex(1);
		int pooled = g.pool_flower.getAvailableItemCount();
		// level1's first two flowers have their middles at y 370, below its hanging hurdles.
		fly(g, 370, 12, () -> !a.hasParent() && !b.hasParent());
		// Each flower is counted once despite its two contacts; one of level1's three flowers is
		// left, and both collected ones are back in the pool.
		assertEquals(2, g.gameScoreLayer.flowerCount);
		assertEquals(2, g.FlowerSound.getPlayCount());
		assertTrue(a.getBody() == null && b.getBody() == null && g.flower_layer.getChildCount() == 1);
		assertEquals(pooled + 2, g.pool_flower.getAvailableItemCount());
	}
}
