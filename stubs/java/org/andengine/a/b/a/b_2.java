// Stand-in for the obfuscated engine type org.andengine.a.b.a.b_2 (MusicReleasedException).
// Part of the engine stand-in: see README.
package org.andengine.a.b.a;

public class b_2 extends java.lang.RuntimeException {
}
