// Stand-in for the obfuscated engine type org.andengine.c.h.a_2 (AutoWrap).
// Part of the engine stand-in: see README.
package org.andengine.c.h;

public enum a_2 {
    /**
     * The engine also has NONE, LETTERS and CJK.
     */
    WORDS;
}
