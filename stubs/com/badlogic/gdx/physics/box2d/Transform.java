// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.Transform (AndEngine GLES1 Box2D extension's bundled version), copied from a jbox2d transform.
package com.badlogic.gdx.physics.box2d;

public class Transform {
	/** Position x, y, then the rotation matrix's columns: (cos, sin) and (-sin, cos). */
	public final float[] vals;

	Transform(org.jbox2d.common.Transform xf) {
		vals = new float[] { xf.p.x, xf.p.y, xf.q.c, xf.q.s, -xf.q.s, xf.q.c };
	}
}
