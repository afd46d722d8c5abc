// Stand-in for AndEngine's org.anddev.andengine.extension.physics.box2d.PhysicsWorld (AndEngine GLES1 Box2D extension), stepping a jbox2d world.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;

public class PhysicsWorld implements IUpdateHandler {
	private final World world;
	private final ArrayList<PhysicsConnector> connectors = new ArrayList<PhysicsConnector>();
	private final ArrayList<Body> bodies = new ArrayList<Body>();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
		world = new World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(allowSleep);
	}

	/** Steps the world by the elapsed time, then moves every connected shape onto its body. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		world.step(pSecondsElapsed, 8, 8);
		for (int i = 0; i < connectors.size(); i++) {
			connectors.get(i).onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}

	/**
	 * Only type, position and angle reach the jbox2d body; libgdx's World.createBody, which
	 * AndEngine calls, also applies the definition's velocity, damping and fixed-rotation
	 * settings.
	 */
	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		bd.type = BodyType.values()[def.type.ordinal()];
		bd.position.set(def.position.x, def.position.y);
		bd.angle = def.angle;
		Body body = new Body(world.createBody(bd));
		bodies.add(body);
		return body;
	}

	public void destroyBody(Body body) {
		world.destroyBody(body.body);
		bodies.remove(body);
	}

	/** Returns a RevoluteJoint for a RevoluteJointDef. */
	public Joint createJoint(JointDef def) {
		return def.create(world);
	}

	/** preSolve and postSolve are passed null for the manifold and impulse. */
	public void setContactListener(final ContactListener listener) {
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			@Override
			public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.beginContact(new Contact(contact));
			}

			@Override
			public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.endContact(new Contact(contact));
			}

			@Override
			public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, Manifold oldManifold) {
				listener.preSolve(new Contact(contact), null);
			}

			@Override
			public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, ContactImpulse impulse) {
				listener.postSolve(new Contact(contact), null);
			}
		});
	}

	public void registerPhysicsConnector(PhysicsConnector connector) {
		connectors.add(connector);
	}

	public void clearPhysicsConnectors() {
		connectors.clear();
	}

	/** Iterates over the world's live body collection, as the engine did. */
	public Iterator<Body> getBodies() {
		return bodies.iterator();
	}
}
