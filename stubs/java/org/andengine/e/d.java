// Stand-in for the obfuscated engine type org.andengine.e.d (OnPopulateSceneCallback).
// Part of the engine stand-in: see README.
package org.andengine.e;

public interface d {
    void a();    // onPopulateSceneFinished
}
