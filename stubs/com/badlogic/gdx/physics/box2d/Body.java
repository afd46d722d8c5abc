// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.Body (AndEngine GLES1 Box2D extension's bundled version), handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {
	/** The jbox2d body; its own user data holds this wrapper, so contacts map back to it. */
	public final org.jbox2d.dynamics.Body body;
	private Object userData;

	public Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	/**
	 * Returns a new vector on each call, unlike libgdx, which returns the same instance for a body
	 * every time.
	 */
	public Vector2 getPosition() {
		Vec2 p = body.getPosition();
		return new Vector2(p.x, p.y);
	}

	public Vector2 getWorldCenter() {
		Vec2 c = body.getWorldCenter();
		return new Vector2(c.x, c.y);
	}

	/** In radians. */
	public float getAngle() {
		return body.getAngle();
	}

	public Vector2 getLinearVelocityFromLocalPoint(Vector2 localPoint) {
		Vec2 v = body.getLinearVelocityFromLocalPoint(new Vec2(localPoint.x, localPoint.y));
		return new Vector2(v.x, v.y);
	}

	public void setLinearVelocity(Vector2 v) {
		body.setLinearVelocity(new Vec2(v.x, v.y));
	}

	public void applyForce(Vector2 force, Vector2 point) {
		body.applyForce(new Vec2(force.x, force.y), new Vec2(point.x, point.y));
	}

	/** Like Box2D, ignored while the world is locked (inside a step or its contact callbacks). */
	public void setType(BodyDef.BodyType type) {
		if (!body.getWorld().isLocked()) {
			body.setType(org.jbox2d.dynamics.BodyType.values()[type.ordinal()]);
		}
	}

	public void setLinearDamping(float damping) {
		body.setLinearDamping(damping);
	}

	public void setAngularDamping(float damping) {
		body.setAngularDamping(damping);
	}

	public void setMassData(MassData data) {
		org.jbox2d.collision.shapes.MassData md = new org.jbox2d.collision.shapes.MassData();
		md.mass = data.mass;
		md.I = data.I;
		md.center.set(data.center.x, data.center.y);
		body.setMassData(md);
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}

	public Transform getTransform() {
		return new Transform(body.getTransform());
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		fd.density = def.density;
		fd.friction = def.friction;
		fd.restitution = def.restitution;
		fd.isSensor = def.isSensor;
		fd.shape = def.shape.shape;
		return new Fixture(body.createFixture(fd));
	}
}
