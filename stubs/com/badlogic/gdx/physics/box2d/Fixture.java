// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.Fixture (AndEngine GLES1 Box2D extension's bundled version), handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	private final org.jbox2d.dynamics.Fixture fixture;

	Fixture(org.jbox2d.dynamics.Fixture fixture) {
		this.fixture = fixture;
	}

	/** The wrapper Body, kept in the jbox2d body's user data. */
	public Body getBody() {
		return (Body) fixture.getBody().getUserData();
	}
}
