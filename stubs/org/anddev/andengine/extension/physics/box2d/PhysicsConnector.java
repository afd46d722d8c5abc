// Stand-in for AndEngine's org.anddev.andengine.extension.physics.box2d.PhysicsConnector (AndEngine GLES1 Box2D extension).
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.IShape;

public class PhysicsConnector implements IUpdateHandler {
	/** PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT. */
	private static final float PIXELS_PER_METER = 32;
	private final IShape shape;
	private final Body body;

	public PhysicsConnector(IShape shape, Body body) {
		this.shape = shape;
		this.body = body;
	}

	/** Centres the shape on the body's position and turns it to the body's angle. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		Vector2 p = body.getPosition();
		shape.setPosition(p.x * PIXELS_PER_METER - shape.getWidth() / 2,
				p.y * PIXELS_PER_METER - shape.getHeight() / 2);
		shape.setRotation((float) Math.toDegrees(body.getAngle()));
	}

	@Override
	public void reset() {
	}
}
