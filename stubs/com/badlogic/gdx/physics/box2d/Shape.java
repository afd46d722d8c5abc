// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.Shape (AndEngine GLES1 Box2D extension's bundled version), holding a jbox2d shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}
}
