// Stand-in for the obfuscated engine type org.andengine.opengl.d.a.b.a.a_2 (BlackPawnTextureAtlasBuilder).
// Part of the engine stand-in: see README.
package org.andengine.opengl.d.a.b.a;

public class a_2 {
    public a_2(int p0, int p1, int p2) { }
}
