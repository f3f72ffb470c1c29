/*
 * A heads-up layer for a run. It accumulates a distance score, a separate collision-free score and
 * a flower count, and draws them alongside a horizontally scaled power bar and a hit glitter
 * animation. updateScore and UpdateHealth change the values, and each frame onManagedUpdate copies
 * them to the display. A negative health value ends the game through GamePlay.GameOver. resetAll
 * clears the score, the flowers and the bar.
 */
package com.ralmero.sonicbees;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.CustomSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScoreLayer extends Entity {
	CustomSprite powerBar;
	CustomSprite FlowerBar;
	CustomSprite ScoreBar;
	CustomSprite Bee;
	Sprite BarBg;
	TextureRegion powerBarRegion;
	Font mFont;
	Text Score;
	/**
	 * Horizontal scale of the power bar, 1 when full; any value below 0 triggers game over on the
	 * next frame.
	 */
	float PowerScale = 1;
	GamePlay context;
	int flowerCount = 0;
	/**
	 * A float, so small per-call increments add up; getScore truncates it to an int.
	 */
	float ScoreCount = 0;
	private float ScoreCountWithoutCollision;
	AnimatedSprite GliterAnimation;

	public ScoreLayer(GamePlay cxt, TextureRegion bgRegion,
			TextureRegion beeRegion, TextureRegion FlowerRegion,
			TextureRegion ScoreBarR, VertexBufferObjectManager VBOM, Font font,
			TextureRegion Barbg, TiledTextureRegion gliterR) {
		context = cxt;
		powerBar = new CustomSprite(cxt.getX(600), cxt.getY(30), bgRegion, VBOM);
		GliterAnimation = new AnimatedSprite(cxt.getX(620), cxt.getY(12),
				gliterR, VBOM);
		GliterAnimation.setSize(cxt.getX(74), cxt.getY(70));
		FlowerBar = new CustomSprite(cxt.getX(300), cxt.getY(20),
				FlowerRegion, VBOM);
		ScoreBar = new CustomSprite(cxt.getX(10), cxt.getY(20), ScoreBarR,
				VBOM);
		Bee = new CustomSprite(cxt.getX(570), cxt.getY(10), beeRegion, VBOM);

		BarBg = new Sprite(cxt.getX(600), cxt.getY(30), Barbg, VBOM);

		powerBarRegion = bgRegion;

		powerBar.setSize(cxt.getX(bgRegion.getWidth()),
				cxt.getY(bgRegion.getHeight()));

		BarBg.setSize(cxt.getX(Barbg.getWidth()), cxt.getY(Barbg.getHeight()));

		FlowerBar.setSize(cxt.getX(FlowerRegion.getWidth()),
				cxt.getY(FlowerRegion.getHeight()));

		Bee.setSize(cxt.getX(beeRegion.getWidth()),
				cxt.getY(beeRegion.getHeight()));

		ScoreBar.setSize(
				cxt.getX(ScoreBarR.getWidth() + cxt.getX(30)),
				cxt.getY(ScoreBarR.getHeight()));
		// Attached first, so the background is drawn behind the power bar at the same position.
		attachChild(BarBg);
		attachChild(powerBar);
		attachChild(Bee);
		attachChild(FlowerBar);
		attachChild(ScoreBar);
		attachChild(GliterAnimation);
		// Starts looping at 400 ms per frame while hidden; AnimateGliter stops it before each
		// visible play.
		GliterAnimation.animate(400);
		GliterAnimation.setVisible(false);

		mFont = font;
		Score = new Text(cxt.getX(65), cxt.getY(10), mFont, "0", 10,
				VBOM);
		Flowers = new Text(cxt.getX(60), cxt.getY(10), mFont, "0",
				10, VBOM);
		ScoreBar.attachChild(Score);
		FlowerBar.attachChild(Flowers);
		// The scale origin is the left edge, so a lower PowerScale shrinks the bar toward its left
		// end.
		powerBar.setScaleCenter(0, 0);

	}

	Text Flowers;

	public void setScore(int score) {

		Score.setText("" + score);
	}

	public int getScore() {

		return (int) ScoreCount;
	}

	public int getFlowers() {

		return flowerCount;
	}

	public void resetAll() {

		flowerCount = 0;
		ScoreCount = 0;
		Score.setText("" + (int) ScoreCount);
		Flowers.setText("" + flowerCount);
		powerBar.setScaleX(1);

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Clamping to 0 makes GameOver run once for each negative value set through UpdateHealth,
		// rather than on every frame.
		if (PowerScale < 0) {
			PowerScale = 0;

			context.GameOver();
			GliterAnimation.setVisible(false);
		}
		powerBar.setScaleX(PowerScale);
		Score.setText("" + (int) ScoreCount);
		Flowers.setText("" + flowerCount);

	}

	public void updateScore(float gameSpeed) {
		// Each call adds one twentieth of the speed: at speed 10, 500 calls add 250 to both
		// scores.
		ScoreCount += gameSpeed / 20;
		ScoreCountWithoutCollision += gameSpeed / 20;
		Log.d("Score", "" + ScoreCountWithoutCollision);

	}

	public void UpdateHealth(float scale) {

		PowerScale = scale;
	}

	public int getScoreWithoutCollision() {

		return (int) ScoreCountWithoutCollision;
	}

	public void resetCollisionScore() {
		// Only the collision-free score is cleared; ScoreCount keeps its value.
		ScoreCountWithoutCollision = 0;

	}

	/**
	 * Stops any running glitter and pauses the collision sound, then plays the frames once at 500
	 * ms each with a loop count of 0. On start, it plays the sound if sound is enabled and sends
	 * message 3 to DialogHandler; on finish, it hides the sprite again.
	 */
	public void AnimateGliter() {

		GliterAnimation.stopAnimation();
		context.CollisionSound.pause();
		GliterAnimation.setVisible(true);
		GliterAnimation.animate(500, 0, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				if (Settings.SoundEnable)
					context.CollisionSound.play();

				context.DialogHandler.sendEmptyMessage(3);
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

				GliterAnimation.setVisible(false);
			}
		});

	}

}
