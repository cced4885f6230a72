// Stand-in for the obfuscated engine type org.andengine.b.c.a.b_2 (FillResolutionPolicy).
// Part of the engine stand-in: see README.
package org.andengine.b.c.a;

public class b_2 {
    public b_2() { }
}
