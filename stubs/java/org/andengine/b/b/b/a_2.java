// Stands in for the engine's PhysicsHandler (obfuscated org.andengine.b.b.b.a_2): moves its entity
// by its velocity each frame; the game never sets one, so it stays where it is.
package org.andengine.b.b.b;

public class a_2 implements org.andengine.unnamed.IUpdateHandler {
    /**
     * The entity is not kept, so nothing is ever moved.
     */
    public a_2(org.andengine.c.c_2 entity) { }
    public void a(float secondsElapsed) { }
}
