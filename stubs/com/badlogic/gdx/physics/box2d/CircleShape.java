// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.CircleShape (AndEngine GLES1 Box2D extension's bundled version), handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}

	public void setRadius(float radius) {
		shape.setRadius(radius);
	}

	/** The centre, in body-local metres. */
	public void setPosition(Vector2 position) {
		((org.jbox2d.collision.shapes.CircleShape) shape).m_p.set(position.x, position.y);
	}
}
