// Stand-in for the engine's PhysicsConnectorManager (never named by the game; PhysicsWorld.c() returns it):
// the registered physics connectors. Part of the engine stand-in: see README.
package org.andengine.unnamed;

public class PhysicsConnectorManager extends java.util.ArrayList<org.andengine.d.a.a.b_2> {
    public void a(float seconds) {    // onUpdate: every connector, last first (a connector may unregister itself)
        for (int i = size() - 1; i >= 0; i--) get(i).a(seconds);
    }
    public org.andengine.d.a.a.b_2 b(org.andengine.c.c_2 p0) {    // findPhysicsConnectorByShape(entity)
        for (org.andengine.d.a.a.b_2 c : this) if (c.a() == p0) return c;
        return null;
    }
}
