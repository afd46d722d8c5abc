// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef (AndEngine GLES1 Box2D extension's bundled version), handing on to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;

public class RevoluteJointDef extends JointDef {
	private final org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();
	public boolean enableMotor;
	public float maxMotorTorque;

	/** Joins a and b at the world point anchor, taking their current positions and angles. */
	public void initialize(Body a, Body b, Vector2 anchor) {
		def.initialize(a.body, b.body, new Vec2(anchor.x, anchor.y));
	}

	@Override
	public Joint create(World world) {
		def.enableMotor = enableMotor;
		def.maxMotorTorque = maxMotorTorque;
		return new RevoluteJoint((org.jbox2d.dynamics.joints.RevoluteJoint) world.createJoint(def));
	}
}
