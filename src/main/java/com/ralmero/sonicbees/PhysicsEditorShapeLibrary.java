package com.ralmero.sonicbees;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.util.HashMap;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Body shapes from an asset such as bodies.xml:
 * <bodies><body name="n" density="1" friction="0" restitution="0" sensor="false">
 * <polygon>x,y x,y ...</polygon> <circle r="0.4">x,y</circle> ...</body></bodies>
 * Points are fractions of the shape's size from its top-left corner (0,0 to 1,1), a circle's
 * radius a fraction of its width. A polygon is convex with 3 to 8 points. A fixture's own
 * attributes override its body's.
 */
public class PhysicsEditorShapeLibrary {
	private final HashMap<String, Element> bodies=new HashMap<String, Element>();

	public void open(Context context, String assetName){
		try{
			NodeList l=new XMLParser(context).getDomElement(assetName).getElementsByTagName("body");
			for(int i=0;i<l.getLength();i++){Element e=(Element)l.item(i); bodies.put(e.getAttribute("name"), e);}
		}catch(Exception e){throw new RuntimeException("Cannot read shapes from "+assetName, e);}
	}

	/**
	 * A dynamic body of the named shape, sized to the shape's scaled size and placed at its
	 * scaled centre, at angle 0.
	 */
	public Body createBody(String name, IAreaShape shape, PhysicsWorld world){
		Element b=bodies.get(name);
		if(b==null)throw new IllegalArgumentException("No body \""+name+"\" in the shape library");
		float r=PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, w=shape.getWidthScaled()/r, h=shape.getHeightScaled()/r;
		float cx=shape.getScaleCenterX(), cy=shape.getScaleCenterY();
		BodyDef def=new BodyDef();
		def.type=BodyDef.BodyType.DynamicBody;
		def.position.set((shape.getX()+cx)/r+(shape.getWidth()/2-cx)*shape.getScaleX()/r,
				(shape.getY()+cy)/r+(shape.getHeight()/2-cy)*shape.getScaleY()/r);
		Body body=world.createBody(def);
		for(Node n=b.getFirstChild();n!=null;n=n.getNextSibling()){
			if(!(n instanceof Element))continue;
			Element f=(Element)n;
			String[] p=f.getTextContent().trim().split("[\\s,]+");
			float[] v=new float[p.length];
			for(int i=0;i<v.length;i++)v[i]=(Float.parseFloat(p[i])-0.5f)*(i%2==0?w:h);
			Shape s;
			if(f.getTagName().equals("circle")){
				CircleShape c=new CircleShape();
				c.setRadius(Float.parseFloat(f.getAttribute("r"))*w);
				c.setPosition(c.getPosition().set(v[0], v[1]));
				s=c;
			}else{
				PolygonShape ps=new PolygonShape();
				ps.set(v);
				s=ps;
			}
			FixtureDef fd=new FixtureDef();
			fd.shape=s;
			fd.density=Float.parseFloat(attr(f, b, "density", "1"));
			fd.friction=Float.parseFloat(attr(f, b, "friction", "0"));
			fd.restitution=Float.parseFloat(attr(f, b, "restitution", "0"));
			fd.isSensor=Boolean.parseBoolean(attr(f, b, "sensor", "false"));
			body.createFixture(fd);
			s.dispose();
		}
		return body;
	}

	private static String attr(Element f, Element b, String name, String def){
		return f.hasAttribute(name)?f.getAttribute(name):b.hasAttribute(name)?b.getAttribute(name):def;
	}
}
