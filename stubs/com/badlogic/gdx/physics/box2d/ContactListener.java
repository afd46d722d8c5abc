// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.ContactListener (AndEngine GLES1 Box2D extension's bundled version).
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
	void beginContact(Contact contact);

	void endContact(Contact contact);

	void preSolve(Contact contact, Manifold oldManifold);

	void postSolve(Contact contact, ContactImpulse impulse);
}
