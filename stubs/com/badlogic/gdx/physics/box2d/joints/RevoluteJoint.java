// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.joints.RevoluteJoint (AndEngine GLES1 Box2D extension's bundled version), handing on to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class RevoluteJoint extends Joint {
	private final org.jbox2d.dynamics.joints.RevoluteJoint joint;

	RevoluteJoint(org.jbox2d.dynamics.joints.RevoluteJoint joint) {
		this.joint = joint;
	}

	/** In radians. */
	public float getJointAngle() {
		return joint.getJointAngle();
	}

	/** In radians per second. */
	public void setMotorSpeed(float speed) {
		joint.setMotorSpeed(speed);
	}
}
