package com.dortenex.digitalvally.carparking;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Named body shapes from an XML asset, in the spirit of PhysicsEditor:
 * {@code <bodies><body name="car" dynamic="true"><fixture density="1" friction="0.3"
 * restitution="0.2" sensor="false"><polygon>0,0 64,0 64,112 0,112</polygon></fixture></body></bodies>}.
 * A fixture holds either a polygon (3 to 8 convex vertices, in the order 0,0 w,0 w,h 0,h) or a
 * {@code <circle x="" y="" r=""/>}. Coordinates are pixels from the sprite's top-left. density,
 * friction and restitution are required; sensor and dynamic default to false.
 */
public class PhysicsEditorShapeLibrary {
	/**
	 * Box2D works in meters and every pixel value is divided by this, so 64 px is 2 m.
	 */
	private static final float PIXELS_PER_METER = 32;
	/**
	 * Body elements by name attribute. A later body with the same name replaces an earlier one.
	 */
	private final HashMap<String, Element> bodies = new HashMap<String, Element>();

	/** Reads the body definitions of the shape file at the given asset path. */
	public void open(Context context, String asset) {
		// The stream is closed after parsing. Any read or parse failure becomes an
		// IllegalStateException naming the asset.
		try (InputStream in = context.getAssets().open(asset)) {
			NodeList nl = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("body");
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				bodies.put(e.getAttribute("name"), e);
			}
		} catch (IOException | SAXException | ParserConfigurationException e) {
			throw new IllegalStateException("Could not read shape file " + asset, e);
		}
	}

	/**
	 * Creates the named body centred on the shape and turned by its rotation, with its fixtures
	 * sized by the shape's width and height.
	 */
	public Body createBody(String name, IShape shape, PhysicsWorld world) {
		// An unknown name gives null here, and then an exception below, so open must have read the
		// body first.
		Element e = bodies.get(name);
		float w = shape.getWidth();
		float h = shape.getHeight();
		BodyDef bd = new BodyDef();
		// Anything but "true" in dynamic makes a static body.
		bd.type = Boolean.parseBoolean(e.getAttribute("dynamic")) ? BodyDef.BodyType.DynamicBody
				: BodyDef.BodyType.StaticBody;
		// Box2D places a body by its centre, the shape by its top-left. For x 100 and width 96:
		// (100 + 48) / 32 = 4.625 m.
		bd.position.x = (shape.getX() + w / 2) / PIXELS_PER_METER;
		bd.position.y = (shape.getY() + h / 2) / PIXELS_PER_METER;
		// Shape rotation is in degrees, the Box2D angle in radians.
		bd.angle = (float) Math.toRadians(shape.getRotation());
		Body body = world.createBody(bd);
		NodeList fixtures = e.getElementsByTagName("fixture");
		for (int i = 0; i < fixtures.getLength(); i++) {
			Element f = (Element) fixtures.item(i);
			// Note the argument order: density, restitution, friction. A missing attribute fails
			// to parse and throws.
			FixtureDef fd = PhysicsFactory.createFixtureDef(number(f, "density"),
					number(f, "restitution"), number(f, "friction"));
			fd.isSensor = Boolean.parseBoolean(f.getAttribute("sensor"));
			// A circle wins over a polygon in the same fixture, and only the first of either is
			// used.
			Element circle = (Element) f.getElementsByTagName("circle").item(0);
			if (circle != null) {
				CircleShape s = new CircleShape();
				s.setRadius(number(circle, "r") / PIXELS_PER_METER);
				// Moves the centre from top-left pixels to the body centre: x 48 on a 96 px wide
				// shape gives 0 m.
				s.setPosition(new Vector2((number(circle, "x") - w / 2) / PIXELS_PER_METER,
						(number(circle, "y") - h / 2) / PIXELS_PER_METER));
				fd.shape = s;
			} else {
				// Whitespace-separated x,y pairs. A fixture with neither a circle nor a polygon
				// throws here.
				String[] points = f.getElementsByTagName("polygon").item(0).getTextContent().trim()
						.split("\\s+");
				Vector2[] vertices = new Vector2[points.length];
				for (int j = 0; j < points.length; j++) {
					String[] xy = points[j].split(",");
					// Same shift to the body centre as the circle: 0,0 on a 64x112 shape gives
					// (-1, -1.75) m.
					vertices[j] = new Vector2((Float.parseFloat(xy[0]) - w / 2) / PIXELS_PER_METER,
							(Float.parseFloat(xy[1]) - h / 2) / PIXELS_PER_METER);
				}
				PolygonShape s = new PolygonShape();
				s.set(vertices);
				fd.shape = s;
			}
			body.createFixture(fd);
		}
		return body;
	}

	private static float number(Element e, String attribute) {
		return Float.parseFloat(e.getAttribute(attribute));
	}
}
