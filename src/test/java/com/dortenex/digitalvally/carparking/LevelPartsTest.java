/*
 * Robolectric tests for the level XML parser and the shape library. The parser returns element
 * text, an empty string for a missing tag and null for malformed XML. A body built from a shape
 * stands at its sprite's centre in metres, turned by the sprite's rotation.
 */
package com.dortenex.digitalvally.carparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class LevelPartsTest {
	@Test
	public void theParserReadsValuesAndEmptyForAMissingTag() {
		final XMLParser parser = new XMLParser();
		final Element body = (Element) parser.getDomElement("<level><body><X>144</X></body></level>").getElementsByTagName("body").item(0);
		assertEquals("144", parser.getValue(body, "X"));
		assertEquals("", parser.getValue(body, "mlevellight"));
		assertNull(parser.getDomElement("<level><body>"));
	}

	@Test
	public void aShapeBodyStandsAtTheSpriteCentreTurnedByItsRotation() {
		final PhysicsEditorShapeLibrary shapes = new PhysicsEditorShapeLibrary();
		shapes.open(RuntimeEnvironment.getApplication(), "gfx/car1/block.xml");
		final Sprite sprite = new Sprite(100, 50, new TextureRegion(96, 40));
		sprite.setRotation(90);
		final PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);
		final Body body = shapes.createBody("block", sprite, world);
		// A sprite at 100,50 with a 96x40 region has its centre at 148,70 px, which is divided by
		// 32 px per metre. vals[3] is the sine of the body angle, which is 1 for 90 degrees.
		assertEquals(148 / 32f, body.getPosition().x, 0.001);
		assertEquals(70 / 32f, body.getPosition().y, 0.001);
		assertEquals(1, body.getTransform().vals[3], 0.001);

		// One world step through a connector must bring the sprite back to 100,50 at 90 degrees,
		// so the top-left and centre conversions agree in both directions.
		world.registerPhysicsConnector(new PhysicsConnector(sprite, body));
		world.onUpdate(1 / 60f);
		assertEquals(100, sprite.getX(), 0.01);
		assertEquals(50, sprite.getY(), 0.01);
		assertEquals(90, sprite.getRotation(), 0.01);
	}
}
