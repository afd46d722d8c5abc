// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.MassData (AndEngine GLES1 Box2D extension's bundled version).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class MassData {
	public float mass;
	/** Rotational inertia about the body's origin. */
	public float I;
	public final Vector2 center = new Vector2();
}
