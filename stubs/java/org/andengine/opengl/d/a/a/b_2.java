// Stands in for the engine's BitmapTextureAtlasTextureRegionFactory (obfuscated
// org.andengine.opengl.d.a.a.b_2): regions sized from the asset bitmaps under the base path. A
// missing or unreadable asset throws IllegalArgumentException (the engine only logs it there and
// fails when the texture loads).
package org.andengine.opengl.d.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.d.d.d;

public class b_2 {
    private static String basePath = "";

    /**
     * Any path is accepted here; the engine throws IllegalStateException unless the path is empty
     * or ends with a slash.
     */
    public static void a(String path) { basePath = path; }

    public static d a(c atlas, Context context, String file) {
        int[] s = size(context, file);
        return atlas.add(new d(file, s[0], s[1]), file, s);
    }

    public static org.andengine.opengl.d.d.c a(c atlas, Context context, String file, int columns, int rows) {
        int[] s = size(context, file);
        return atlas.add(new org.andengine.opengl.d.d.c(file, s[0], s[1], columns, rows), file, s);
    }

    public static d a(a_2 atlas, Context context, String file, int x, int y) {
        int[] s = size(context, file);
        atlas.place(x, y, s[0], s[1], file);
        return new d(file, s[0], s[1]);
    }

    private static int[] size(Context context, String file) {
        try {
            return bitmapSize(context.getAssets(), basePath + file);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading Bitmap. AssetPath: " + basePath + file, e);
        }
    }

    /** Width and height of an asset bitmap; IOException if it is missing or no bitmap. */
    public static int[] bitmapSize(android.content.res.AssetManager assets, String path) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("Not a bitmap: " + path);
        return new int[] {o.outWidth, o.outHeight};
    }
}
