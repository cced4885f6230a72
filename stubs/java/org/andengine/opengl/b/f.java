// Stands in for the engine's FontFactory (obfuscated org.andengine.opengl.b.f): the typeface is opened
// from the assets under the base path, so a missing font fails as in the engine.
package org.andengine.opengl.b;

public class f {
    private static String basePath = "";

    public static void a(String path) { basePath = path; }

    /** createStrokeFromAsset(fontManager, texture, assets, file, size, antialias, color, strokeWidth, strokeColor). */
    public static m a(org.andengine.unnamed.FontManager fm, org.andengine.unnamed.ITexture texture, android.content.res.AssetManager assets,
            String file, float size, boolean antialias, int color, float strokeWidth, int strokeColor) {
        // Only the typeface is opened; the texture, antialiasing, colours and stroke width are
        // ignored, so no glyphs are rendered, unlike the engine.
        android.graphics.Typeface.createFromAsset(assets, basePath + file);
        return new m(size);
    }
}
