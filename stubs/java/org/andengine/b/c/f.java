// Stand-in for the obfuscated engine type org.andengine.b.c.f (ScreenOrientation).
// Part of the engine stand-in: see README.
package org.andengine.b.c;

public enum f {
    /**
     * This is the only one of the engine's four constants.
     */
    LANDSCAPE_SENSOR;
}
