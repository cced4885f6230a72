// Stand-in for the obfuscated engine type org.andengine.e.b_2 (OnCreateResourcesCallback).
// Part of the engine stand-in: see README.
package org.andengine.e;

public interface b_2 {
    void a();    // onCreateResourcesFinished
}
