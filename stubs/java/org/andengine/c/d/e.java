// Stands in for the engine's Rectangle (obfuscated org.andengine.c.d.e).
package org.andengine.c.d;

public class e extends org.andengine.c.f.a_2 {
    /**
     * The buffer manager is ignored.
     */
    public e(float x, float y, float w, float h, org.andengine.opengl.e.g vbom) { super(x, y, w, h); }
}
