// Stand-in for the obfuscated engine type org.andengine.d.a.a.e (PhysicsWorld): a real gdx-box2d World,
// stepped once a frame, then its physics connectors updated. Part of the engine stand-in: see README.
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

public class e implements org.andengine.unnamed.IUpdateHandler {
    static { Box2D.init(); }
    final World world;
    private final org.andengine.unnamed.PhysicsConnectorManager connectors = new org.andengine.unnamed.PhysicsConnectorManager();

    public e(com.badlogic.gdx.math.Vector2 gravity, boolean allowSleep) { world = new World(gravity, allowSleep); }    // PhysicsWorld(gravity (0,-20), allowSleep false)
    public void a(com.badlogic.gdx.physics.box2d.ContactListener p0) { world.setContactListener(p0); }    // setContactListener
    public com.badlogic.gdx.physics.box2d.Joint a(com.badlogic.gdx.physics.box2d.JointDef p0) { return world.createJoint(p0); }    // createJoint
    public void a(org.andengine.d.a.a.b_2 p0) { connectors.add(p0); }    // registerPhysicsConnector
    public void b(org.andengine.d.a.a.b_2 p0) { connectors.remove(p0); }    // unregisterPhysicsConnector
    public void a(Body p0) { world.destroyBody(p0); }    // destroyBody
    public org.andengine.unnamed.PhysicsConnectorManager c() { return connectors; }    // getPhysicsConnectorManager
    public java.util.Iterator h() {    // getBodies() iterator (Body elements)
        com.badlogic.gdx.utils.Array<Body> bodies = new com.badlogic.gdx.utils.Array<Body>();
        world.getBodies(bodies);
        return new java.util.ArrayList<Body>(java.util.Arrays.asList(bodies.toArray(Body.class))).iterator();
    }
    public void a(float seconds) {    // onUpdate: step, then move the connected entities
        // The engine's PhysicsWorld first runs its queued runnables and then steps; this stub has
        // no runnable queue, so each frame only steps with 8 velocity and 8 position iterations
        // and then updates the connectors.
        world.step(seconds, 8, 8);
        connectors.a(seconds);
    }
}
