// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.Contact (AndEngine GLES1 Box2D extension's bundled version), handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	private final org.jbox2d.dynamics.contacts.Contact contact;

	public Contact(org.jbox2d.dynamics.contacts.Contact contact) {
		this.contact = contact;
	}

	public Fixture getFixtureA() {
		return new Fixture(contact.getFixtureA());
	}

	public Fixture getFixtureB() {
		return new Fixture(contact.getFixtureB());
	}
}
