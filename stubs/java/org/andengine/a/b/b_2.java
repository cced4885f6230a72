// Stands in for the engine's MusicFactory (obfuscated org.andengine.a.b.b_2): opens the asset, so a
// missing file throws IOException as in the engine.
package org.andengine.a.b;

public class b_2 {
    private static String basePath = "";
    public static void a(String path) { basePath = path; }
    public static a_2 a(org.andengine.unnamed.MusicManager mm, android.content.Context context, String file) throws java.io.IOException {
        context.getAssets().open(basePath + file).close();
        // mm is ignored, while the engine adds the music to it.
        return new a_2();
    }
}
