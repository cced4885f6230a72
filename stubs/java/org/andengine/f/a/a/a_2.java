// Stand-in for the obfuscated engine type org.andengine.f.a.a.a_2 (HorizontalAlign).
// Part of the engine stand-in: see README.
package org.andengine.f.a.a;

public enum a_2 {
    LEFT, CENTER, RIGHT;
}
