// Stands in for the engine's IEntityModifier (obfuscated org.andengine.c.b.p).
package org.andengine.c.b;

/**
 * No listener or copy methods.
 */
public interface p {
    /** Advances by up to {@code seconds}; returns the seconds used (less once it finishes). */
    float onUpdate(float seconds, org.andengine.c.c_2 entity);
    boolean isFinished();
    void reset();
}
