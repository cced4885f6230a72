// Stands in for the engine's Background (obfuscated org.andengine.c.e.a.b_2): a clear colour, which
// only drawing would use.
package org.andengine.c.e.a;

public class b_2 {
    public b_2(float r, float g, float b) { }
    /**
     * The colour is dropped.
     */
    public void a(org.andengine.f.a.f.a_2 color) { }
}
