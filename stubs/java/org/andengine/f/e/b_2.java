// Stand-in for the obfuscated engine type org.andengine.f.e.b_2 (DebugLevel).
// Part of the engine stand-in: see README.
package org.andengine.f.e;

public enum b_2 {
    /**
     * Only NONE exists here; the engine's level enum also has ERROR, WARNING, INFO, DEBUG and
     * VERBOSE.
     */
    NONE;
}
