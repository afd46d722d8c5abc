// Stand-in for libgdx's Box2D com.badlogic.gdx.physics.box2d.ContactImpulse (AndEngine GLES1 Box2D extension's bundled version): the type only.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
}
