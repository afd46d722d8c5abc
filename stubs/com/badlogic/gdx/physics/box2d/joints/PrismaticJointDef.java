// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef (AndEngine GLES1 Box2D extension's bundled version), handing on to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;

public class PrismaticJointDef extends JointDef {
	private final org.jbox2d.dynamics.joints.PrismaticJointDef def = new org.jbox2d.dynamics.joints.PrismaticJointDef();
	public boolean enableLimit;
	public float lowerTranslation;
	public float upperTranslation;

	/** Joins a and b at the world point anchor, sliding along the world direction axis. */
	public void initialize(Body a, Body b, Vector2 anchor, Vector2 axis) {
		def.initialize(a.body, b.body, new Vec2(anchor.x, anchor.y), new Vec2(axis.x, axis.y));
	}

	@Override
	public Joint create(World world) {
		def.enableLimit = enableLimit;
		def.lowerTranslation = lowerTranslation;
		def.upperTranslation = upperTranslation;
		world.createJoint(def);
		// Returns a bare Joint, unlike libgdx, which gives a PrismaticJoint.
		return new Joint();
	}
}
