// Stands in for the engine's IEaseFunction (obfuscated org.andengine.f.l.a.ai).
package org.andengine.f.l.a;

/**
 * The engine's ease functions take elapsed seconds and a duration; here they take the progress
 * already divided out.
 */
public interface ai {
    /** Maps linear progress 0..1 to eased progress. */
    float ease(float p);
}
