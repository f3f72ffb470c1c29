/*
 * Drives a player bee sprite whose Box2D body, idle frame and flying frames all depend on its
 * type, plus a looping blink used while resurrecting. setType rebuilds the physics body from a
 * named shape in the shape library and links sprite and body both ways through user data and a
 * physics connector. moveUp and moveDown switch between the type's idle frame and its four flying
 * frames, with movingUp guarding against restarts. The sprite is scaled once at construction from
 * a 960 by 540 design size to the camera size.
 */
package com.ralmero.sonicbees;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bee extends AnimatedSprite {

	/**
	 * State codes stored through setState; nothing in this class branches on them.
	 */
	public static int MAGNET = 1;
	public static int ROCKET = 2;
	public static int NORMAL = 3;
	public static int COLLIDE = 5;
	/**
	 * state stays -1 until setState is called; type starts as TYPE_1, but no body exists until
	 * setType runs.
	 */
	private int state = -1,type = TYPE_1;
	Body body;
	boolean movingUp = false, isResurrecting;
	/**
	 * Extra bodies collected through addBody, kept apart from the main body that setType creates
	 * and destroys.
	 */
	ArrayList<Body> bodies = new ArrayList<Body>();
	PhysicsWorld world;
	PhysicsEditorShapeLibrary physicsEditorShapeLibrary;
	AlphaModifier fadeOutModifier,fadeInModifier;
	SequenceEntityModifier blinkModifier;
	LoopEntityModifier blinkLoopModifier;
	/**
	 * Each of TYPE_1 to TYPE_4 owns a block of five tiles, idle first, so type n idles on tile
	 * 5*(n-1) and flies on the next four; TYPE_5 has no branch in the methods here.
	 */
	public static int TYPE_1 = 1;
	public static int TYPE_2= 2;
	public static int TYPE_3= 3;
	public static int TYPE_4= 4;
	public static int TYPE_5= 5;
	

	public Bee(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,PhysicsWorld _world,PhysicsEditorShapeLibrary editor) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		world=_world;
		physicsEditorShapeLibrary=editor;
		// Scaling about the top-left corner keeps the position fixed while the size follows the
		// camera; with a 1280-wide camera the x scale is (w/960*100)/100*1280/w = 1280/960, about
		// 1.33, whatever the texture width w.
		setScaleCenter(0, 0);
		setScale(getX(getWidth()) / getWidth(), getY(getHeight())
				/ getHeight());
		fadeOutModifier = null;
		fadeInModifier = null;
		blinkModifier = null;
		blinkLoopModifier = null;
		isResurrecting = false;
	}
	/**
	 * While resurrecting, the bee fades from alpha 1 to 0.1 and back over 0.4 s each way, in a
	 * loop; the old loop is unregistered first so repeated calls do not stack blinks.
	 */
	public void resurrec(boolean resurrecting){
		isResurrecting = resurrecting;
		if(resurrecting){
			fadeOutModifier = new AlphaModifier(0.4f,1,0.1f);
			fadeInModifier = new AlphaModifier(0.4f,0.1f,1);
			blinkModifier = new SequenceEntityModifier(fadeOutModifier,fadeInModifier);
			unregisterEntityModifier(blinkLoopModifier);
			blinkLoopModifier = new LoopEntityModifier(blinkModifier);
			registerEntityModifier(blinkLoopModifier);
		}else{
			// Ending the blink clears every entity modifier on the bee, not only the blink loop,
			// then drops the references.
			clearEntityModifiers();
			fadeOutModifier = null;
			fadeInModifier = null;
			blinkModifier = null;
			blinkLoopModifier = null;
		}
		
	}
	public void addBody(Body b) {
		bodies.add(b);
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}
	public void setBody(Body body){
		this.body=body;
	}
	public Body getBody(){
		return body;
	}
	public ArrayList<Body> getBodies() {
		return bodies;
	}
	/**
	 * Resets the shown frame to the current type's idle tile without touching movingUp or the
	 * body.
	 */
	public void startAnimation()
	{
		if(type==TYPE_1){
			
			this.animate(new long[]{70}, new int[]{0});
			
		}else if(type==TYPE_2){
			
			this.animate(new long[]{70}, new int[]{5});
			
		}else if(type==TYPE_3){
			
			this.animate(new long[]{70}, new int[]{10});
			
		}
		else if(type==TYPE_4){
			
			this.animate(new long[]{70}, new int[]{15});
			
			
		}
	}
	public void setType(int t){
		type=t;
		
		Log.v("type",type + "");
		
		// The old connector is unregistered and the old body destroyed before a new one is made,
		// so the sprite is never linked to two bodies.
		if(getBody()!=null){
			PhysicsConnector connector = world.getPhysicsConnectorManager().findPhysicsConnectorByShape(this);
			world.unregisterPhysicsConnector(connector);
			world.destroyBody(getBody());
		}
		
		// Each branch shows the idle tile, builds the body from the shape named for that type, and
		// connects it so the sprite follows the body's position and rotation.
		if(type==TYPE_1){
		
			this.animate(new long[]{70}, new int[]{0});
			setBody(physicsEditorShapeLibrary.createBody("fat", this, world));
			world.registerPhysicsConnector(new PhysicsConnector(this, getBody(), true, true));
			
		}else if(type==TYPE_2){
			
			this.animate(new long[]{70}, new int[]{5});
			setBody(physicsEditorShapeLibrary.createBody("female", this, world));
			world.registerPhysicsConnector(new PhysicsConnector(this, getBody(), true, true));
		}else if(type==TYPE_3){
			
			this.animate(new long[]{70}, new int[]{10});
			setBody(physicsEditorShapeLibrary.createBody("rockstar", this, world));
			world.registerPhysicsConnector(new PhysicsConnector(this, getBody(), true, true));
		}
		else if(type==TYPE_4){
			
			this.animate(new long[]{70}, new int[]{15});
			setBody(physicsEditorShapeLibrary.createBody("sonic", this, world));
			world.registerPhysicsConnector(new PhysicsConnector(this, getBody(), true, true));
			
		}
		// User data links both ways, body to bee and bee to body, so either side can be looked up
		// from the other.
		getBody().setUserData(this);
		setUserData(getBody());
		// Every fixture of the new body gets zero restitution and zero friction, overriding
		// whatever the shape library gave it.
		for(int i=0;i<getBody().getFixtureList().size;i++){
		getBody().getFixtureList().get(i).setRestitution(0.0f);
		getBody().getFixtureList().get(i).setFriction(0.0f);
	
		}
	}
	/**
	 * movingUp makes repeated calls restart nothing. Calling this every frame still plays the four 70
	 * ms flying frames instead of sticking on the first.
	 */
	public void moveUp() {
		Log.v("type",type + "");
		if(!movingUp)
		{
			movingUp=true;
			
			if(type==TYPE_1){
				
				this.animate(new long[]{70,70,70,70}, new int[]{1, 2, 3, 4});
				
			}else if(type==TYPE_2){
				
				this.animate(new long[]{70,70,70,70}, new int[]{6,7,8,9});
				
			}else if(type==TYPE_3){
				
				this.animate(new long[]{70,70,70,70}, new int[]{11,12,13,14});
				
				
			}else if(type==TYPE_4){
				
				this.animate(new long[]{70,70,70,70}, new int[]{16,17,18,19});
				
				
			}
		}
	}

	/**
	 * Reverses moveUp only when movingUp is set, returning to the type's single idle frame.
	 */
	public void moveDown() {
		
		
		Log.v("type",type + "");
		if(movingUp)
		{
			movingUp=false;
			if(type==TYPE_1){
				
				this.animate(new long[]{70}, new int[]{0});
			}
			if(type==TYPE_2){
				
				this.animate(new long[]{70}, new int[]{5});
			}
			if(type==TYPE_3){
				
				this.animate(new long[]{70}, new int[]{10});
			}
			
			if(type==TYPE_4){
				
				this.animate(new long[]{70}, new int[]{15});
			}
		}

	}
	@Override
	public int getTag() {
		return super.getTag();
	}
	public int getType(){
		return type;
	}
	
	/**
	 * Maps an x in the 960-wide design space to the camera width: with a 1280 camera, 480 becomes
	 * 50 percent and then 640.
	 */
	public float getX(float value) {
		value = (value / 960) * 100;
		return (value / 100) * GamePlay.CAMERA_WIDTH;
	}

	/**
	 * Same mapping for y against a 540-high design: 270 becomes 50 percent, half of CAMERA_HEIGHT.
	 */
	public float getY(float value) {
		value = (value / 540) * 100;
		return (value / 100) * GamePlay.CAMERA_HEIGHT;
	}
}
