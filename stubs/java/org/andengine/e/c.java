// Stand-in for the obfuscated engine type org.andengine.e.c (OnCreateSceneCallback).
// Part of the engine stand-in: see README.
package org.andengine.e;

public interface c {
    void a(org.andengine.c.e.f p0);    // onCreateSceneFinished(scene)
}
