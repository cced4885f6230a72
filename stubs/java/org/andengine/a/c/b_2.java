// Stands in for the engine's SoundFactory (obfuscated org.andengine.a.c.b_2): opens the asset, so a
// missing file throws IOException as in the engine.
package org.andengine.a.c;

public class b_2 {
    private static String basePath = "";
    public static void a(String path) { basePath = path; }
    public static a_2 a(org.andengine.unnamed.SoundManager sm, android.content.Context context, String file) throws java.io.IOException {
        context.getAssets().open(basePath + file).close();
        // sm is ignored, while the engine loads the sound into it.
        return new a_2();
    }
}
