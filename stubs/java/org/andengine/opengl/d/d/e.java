// Stands in for the engine's TextureRegionFactory (obfuscated org.andengine.opengl.d.d.e).
package org.andengine.opengl.d.d;

public class e {
    /** extractFromTexture: a region covering the whole (asset bitmap) texture. */
    public static d a(org.andengine.unnamed.ITexture texture) {
        org.andengine.opengl.d.b.a_2 t = (org.andengine.opengl.d.b.a_2) texture;
        return new d(t.getName(), t.getWidth(), t.getHeight());
    }
}
