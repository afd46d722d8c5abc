// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.JointDef (AndEngine GLES1 Box2D extension's bundled version), building jbox2d joints.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.dynamics.World;

public abstract class JointDef {
	/** Creates the jbox2d joint in world and returns its wrapper. */
	public abstract Joint create(World world);
}
