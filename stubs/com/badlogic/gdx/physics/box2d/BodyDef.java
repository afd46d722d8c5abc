// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.BodyDef (AndEngine GLES1 Box2D extension's bundled version).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}

	public BodyType type = BodyType.StaticBody;
	public final Vector2 position = new Vector2();
	/** In radians. */
	public float angle;
}
