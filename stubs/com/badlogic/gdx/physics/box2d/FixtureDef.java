// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.FixtureDef (AndEngine GLES1 Box2D extension's bundled version).
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float friction = 0.2f;
	public float restitution;
	public float density;
	public boolean isSensor;
}
