// Stand-in for the obfuscated engine type org.andengine.d.a.a.b_2 (PhysicsConnector): moves its entity's centre
// to its body's position at 32 px a metre, and its rotation, after each step. Part of the engine stand-in: see README.
package org.andengine.d.a.a;

public class b_2 implements org.andengine.unnamed.IUpdateHandler {
    public com.badlogic.gdx.physics.box2d.Body p;    // mBody, read by subclasses and by SleepBodyTask
    private final org.andengine.c.c_2 entity;
    private final boolean updatePosition, updateRotation;

    /**
     * Fixed at 32 px a metre, the engine's default, which its longer constructors let callers
     * change.
     */
    public b_2(org.andengine.c.c_2 p0, com.badlogic.gdx.physics.box2d.Body p1, boolean p2, boolean p3) {    // (entity, body, updatePosition, updateRotation)
        entity = p0; p = p1; updatePosition = p2; updateRotation = p3;
    }
    public void a(float p0) {    // onUpdate(seconds); overridden by game classes (they call super)
        if (updatePosition) ((org.andengine.c.a_2) entity).a(p.getPosition().x * 32f, p.getPosition().y * 32f);
        if (updateRotation) entity.k((float) -Math.toDegrees(p.getAngle()));
    }
    public org.andengine.c.c_2 a() { return entity; }    // getShape
    public com.badlogic.gdx.physics.box2d.Body b() { return p; }    // getBody
}
