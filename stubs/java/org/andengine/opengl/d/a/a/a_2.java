// Stands in for the engine's BitmapTextureAtlas (obfuscated org.andengine.opengl.d.a.a.a_2):
// regions at given positions; one exceeding the atlas throws IllegalArgumentException as in the engine.
package org.andengine.opengl.d.a.a;

public class a_2 implements org.andengine.unnamed.ITexture {
    private final int width, height;
    public a_2(org.andengine.unnamed.TextureManager tm, int width, int height, org.andengine.opengl.d.h options) { this.width = width; this.height = height; }
    void place(int x, int y, int w, int h, String file) {
        if (x < 0 || y < 0 || x + w > width || y + h > height)
            throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture: " + file);
    }
    public void g() { }    // load: hands the bitmaps to GL in the engine
    public void h() { }
}
