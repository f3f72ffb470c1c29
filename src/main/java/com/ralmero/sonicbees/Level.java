/*
 * Holds one level's list of sprites together with a maximum x value and the last sprite, which
 * other code sets and reads.
 */
package com.ralmero.sonicbees;

import java.util.ArrayList;

public class Level {
	ArrayList<LevelSprite> sprites=new ArrayList<LevelSprite>();
	private int maxX=0;
	private LevelSprite lastSprite = null;
	public ArrayList<LevelSprite> getSprites() {
		return sprites;
	}
	public void setSprites(ArrayList<LevelSprite> sprites) {
		this.sprites = sprites;
	}
	
	public LevelSprite getSpriteAtIndex(int index){
		// Returns null for an index at or past the end; a negative index still throws from
		// ArrayList.
		return index<this.sprites.size()?this.sprites.get(index):null;
	}
	
	public void setMaxX(int x){
		this.maxX=x;
	}
	
	public int getMaxX(){
		return this.maxX;
	}
	
	public void setLastSprite(LevelSprite sprite){
		this.lastSprite = sprite;
	}
	
	public LevelSprite getLastSprite(){
		return this.lastSprite;
	}
	
}
