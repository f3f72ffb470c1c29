/*
 * Builds every texture, font and card in the constructor, lays the cards out left to right in one
 * Row entity, and scrolls that row on horizontal drags. Only the back button is a registered touch
 * area. Every other touch goes to onSceneTouchEvent, which moves the row on each move and hands a
 * short touch-up to buy as a tap. buy matches buttons with hit and charges with pay, which updates
 * Prefs and the balance text together.
 */
package com.ralmero.sonicbees;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.CustomSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Scene 2: the flower balance, a back button and one row of cards that the player drags sideways.
 * A tap, a touch that ends within 20 units of where it went down, on a card's buy button buys it.
 */
public class Store extends Scene implements IOnSceneTouchListener {

	private StartingActivity cxt;
	Entity Row;
	Text Flowers;
	StoreBees[] Bees;
	UpgradeableItems[] Upgrades;
	Resurrects Resurrect;
	InAppItems[] InApps;
	/**
	 * downX is where the current touch went down and tells a tap from a drag; lastX is the
	 * previous move's x, so each move shifts the row by the difference.
	 */
	float downX, lastX;

	public Store(StartingActivity contxt) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/store/");
		FontFactory.setAssetBasePath("fonts/");
		cxt = contxt;
		setTouchAreaBindingOnActionDownEnabled(true);
		setOnSceneTouchListener(this);
		loadres();
	}

	public void loadres() {
		VertexBufferObjectManager vbom = cxt.getVertexBufferObjectManager();
		BitmapTextureAtlas fontTex = new BitmapTextureAtlas(cxt.getTextureManager(), 256, 256);
		fontTex.load();
		Font font = FontFactory.createFromAsset(cxt.getFontManager(), fontTex, cxt.getAssets(),
				"CHEESEBU.TTF", 40, true, -1);
		font.load();
		// One lock and one buy region are shared by every card that shows them.
		TextureRegion lock = get_Sprite_region(74, 86, "lock.png");
		TextureRegion buy = get_Sprite_region(96, 84, "buy.png");

		Bees = new StoreBees[] {
				new StoreBees(0, 0, get_Sprite_region(356, 368, "chubby.png"), lock, buy, vbom,
						font, "chubby", Settings.ChubbyBeePrice, this),
				new StoreBees(0, 0, get_Sprite_region(356, 368, "lady.png"), lock, buy, vbom,
						font, "lady", Settings.MommyBeePrice, this),
				new StoreBees(0, 0, get_Sprite_region(356, 368, "rockstar.png"), lock, buy, vbom,
						font, "rockstar", Settings.RockStarBeePrice, this),
				new StoreBees(0, 0, get_Sprite_region(356, 368, "sonic.png"), lock, buy, vbom,
						font, "sonic", Settings.SonicBeePrice, this) };
		// Each bar gets its own region: the bar is four tiles, level 1 to 4.
		Upgrades = new UpgradeableItems[] {
				new UpgradeableItems(0, 0, get_Sprite_region(356, 368, "magnet.png"), buy,
						get_animatedSprite_region(1176, 81, "bar.png", 4, 1), vbom, font,
						"magnet", Settings.MagnetPrice, this),
				new UpgradeableItems(0, 0, get_Sprite_region(356, 368, "booster.png"), buy,
						get_animatedSprite_region(1176, 81, "bar.png", 4, 1), vbom, font,
						"booster", Settings.BoosterPrice, this) };
		Resurrect = new Resurrects(0, 0, get_Sprite_region(356, 368, "resurrect.png"), buy, vbom,
				font, font, "resurrect", Settings.ResurrectPrice, this);
		InApps = new InAppItems[] {
				new InAppItems(0, 0, get_Sprite_region(356, 368, "facebook.png"), buy, vbom,
						"facebook", this),
				new InAppItems(0, 0, get_Sprite_region(356, 368, "rating.png"), buy, vbom,
						"rating", this) };

		CustomSprite Back = new CustomSprite(20, 20, get_Sprite_region(140, 70, "back.png"), vbom) {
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
					cxt.onBackPressed();
				}
				return true;
			}
		};
		Flowers = new Text(420, 30, font, "0", 10, vbom);

		// Cards 380 apart from x 20: bees, upgrades, resurrect, then the in-app items.
		Row = new Entity();
		for (Sprite s : Bees)
			addCard(s);
		for (Sprite s : Upgrades)
			addCard(s);
		addCard(Resurrect);
		for (Sprite s : InApps)
			addCard(s);

		// Attach order is draw order: the background first, then the row, with the back button and
		// the balance on top.
		attachChild(new Sprite(0, 0, get_Sprite_region(960, 540, "bg.png"), vbom));
		attachChild(Row);
		attachChild(Back);
		attachChild(Flowers);
		// Cards are not registered, so their touches reach onSceneTouchEvent and are resolved by
		// position in buy.
		registerTouchArea(Back);
	}

	void addCard(Sprite card) {
		// Each card's x comes from the child count before it is added: the first sits at 20, the
		// ninth at 20 + 380 × 8 = 3060.
		card.setPosition(20 + 380 * Row.getChildCount(), 140);
		Row.attachChild(card);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			// On a down both markers reset, so the row never jumps by the gap between two separate
			// touches.
			downX = lastX = x;
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
			// The row stops where its first or last card reaches the screen edge.
			Row.setPosition(Math.max(StartingActivity.CAMERA_WIDTH - 20 - 380 * Row.getChildCount(),
					Math.min(0, Row.getX() + x - lastX)), 0);
			// Updating lastX after each move keeps every shift relative; with nine cards the clamp
			// above holds Row x between 960 − 20 − 3420 = −2480 and 0.
			lastX = x;
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
				&& Math.abs(x - downX) < 20) {
			// A touch that ends 20 units or more from where it went down is treated as a drag and
			// never buys.
			buy(x, pSceneTouchEvent.getY());
		}
		return true;
	}

	void buy(float x, float y) {
		// The && order matters: pay runs, and charges, only after hit has matched that card's
		// button.
		for (StoreBees b : Bees)
			if (hit(b.BuyButton, x, y) && pay(b.Price)) {
				Prefs.setBee(b.Name);
				b.Yuhoo_am_Unlocked();
			}
		for (UpgradeableItems u : Upgrades)
			if (hit(u.BuyButton, x, y) && pay(u.Price)) {
				Prefs.UpgradeItem(u.Name);
				u.Upgrade();
			}
		if (hit(Resurrect.BuyButton, x, y) && pay(Resurrect.Price)) {
			Prefs.setResurrects();
			Resurrect.UpdateQuantity();
		}
		for (InAppItems a : InApps)
			if (hit(a.BuyButton, x, y)) {
				// Any name but the one checked here is treated as the rating item. Its flag is
				// stored before an ACTION_VIEW intent opens a page, and iAmUsed then hides the
				// button so that hit skips it.
				boolean fb = a.Name.equals("facebook");
				if (fb)
					Prefs.setFacebook();
				else
					Prefs.setRating();
				cxt.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fb ? "https://www.facebook.com/"
						: "https://play.google.com/store/apps/details?id=" + cxt.getPackageName())));
				a.iAmUsed();
			}
	}

	/**
	 * A bought bee's button is detached, a full upgrade's and a used in-app item's are hidden.
	 */
	boolean hit(Sprite button, float x, float y) {
		// A button that is null, detached or hidden never matches, even when the point lies where
		// it was drawn.
		return button != null && button.hasParent() && button.isVisible() && button.contains(x, y);
	}

	/**
	 * Takes the price that the card shows off the balance, if the balance covers it.
	 */
	boolean pay(Text price) {
		// The price comes from the card's text, so text that is not an integer throws
		// NumberFormatException here.
		int p = Integer.parseInt(price.getText().toString());
		// With a balance of 100 and a price of 150, this returns false and nothing is charged.
		if (Prefs.getFlowers() < p)
			return false;
		// setFlowers adds its argument, as the game-over test's 10 + 3 = 13 shows, so −p subtracts
		// the price.
		Prefs.setFlowers(-p);
		Flowers.setText("" + Prefs.getFlowers());
		return true;
	}

	@Override
	public void onAttached() {
		super.onAttached();
		Flowers.setText("" + Prefs.getFlowers());
	}

	public TextureRegion get_Sprite_region(int width, int height, String imagename) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(cxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, cxt.getAssets(),
				imagename, 0, 0);
	}

	public TiledTextureRegion get_animatedSprite_region(int width, int height, String imagename,
			int numberOfColumns, int numberOfRows) {
		// Works like get_Sprite_region, but splits the region into the given grid of tiles; the
		// bar uses 4 columns by 1 row.
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(cxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex, cxt.getAssets(),
				imagename, 0, 0, numberOfColumns, numberOfRows);
	}
}
