/*
 * Plain mutable record of one level sprite, filled through setters and read back through getters.
 * isLast is set directly on the field. The tests compare these records with the built hurdles and
 * flowers, and treat type 5 as a flower and every other type as a hurdle.
 */
package com.ralmero.sonicbees;

/**
 * One sprite of a level file, in the 960x540 design space. isLast marks the level's right-most sprite.
 */
public class LevelSprite {
	private String name;
	private int type,x,y,width,height;
	private boolean flipX,flipY;
	public boolean isLast=false;

	public String getName(){return name;}
	public void setName(String name){this.name=name;}
	public int getType(){return type;}
	public void setType(int type){this.type=type;}
	public boolean isFlipX(){return flipX;}
	public void setFlipX(boolean flipX){this.flipX=flipX;}
	public boolean isFlipY(){return flipY;}
	public void setFlipY(boolean flipY){this.flipY=flipY;}
	public int getX(){return x;}
	public void setX(int x){this.x=x;}
	public int getY(){return y;}
	public void setY(int y){this.y=y;}
	public int getWidth(){return width;}
	public void setWidth(int width){this.width=width;}
	public int getHeight(){return height;}
	public void setHeight(int height){this.height=height;}
}
