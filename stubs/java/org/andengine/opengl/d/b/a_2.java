// Stands in for the engine's AssetBitmapTexture (obfuscated org.andengine.opengl.d.b.a_2): reads the
// asset's bitmap size; a missing asset throws IOException as in the engine.
package org.andengine.opengl.d.b;

public class a_2 implements org.andengine.unnamed.ITexture {
    private final String name;
    private final int[] size;
    public a_2(org.andengine.unnamed.TextureManager tm, android.content.res.AssetManager assets, String path, org.andengine.opengl.d.h options) throws java.io.IOException {
        name = path;
        size = org.andengine.opengl.d.a.a.b_2.bitmapSize(assets, path);
    }
    public void g() { }    // load: hands the bitmap to GL in the engine
    /**
     * Unload does nothing here; AndEngine frees the texture's GL memory.
     */
    public void h() { }
    public String getName() { return name; }
    public int getWidth() { return size[0]; }
    public int getHeight() { return size[1]; }
}
