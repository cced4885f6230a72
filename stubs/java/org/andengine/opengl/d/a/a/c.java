// Stands in for the engine's BuildableBitmapTextureAtlas (obfuscated org.andengine.opengl.d.a.a.c):
// build packs the added bitmaps black-pawn style (widest first, free space split in two) and throws
// TextureAtlasBuilderException when they do not fit, as the engine's builder does.
package org.andengine.opengl.d.a.a;

import java.util.ArrayList;
import java.util.List;

public class c implements org.andengine.unnamed.ITexture {
    private final int width, height;
    private final List<Object[]> bitmaps = new ArrayList<>();    // {file, int[]{w, h}}

    public c(org.andengine.unnamed.TextureManager tm, int width, int height, org.andengine.opengl.d.h options) { this.width = width; this.height = height; }

    <T> T add(T region, String file, int[] size) { bitmaps.add(new Object[] {file, size}); return region; }

    /**
     * The builder's spacing and padding are ignored, so bitmaps pack edge to edge here, where the
     * engine's builder leaves the gaps it was given.
     */
    public void a(org.andengine.opengl.d.a.b.a.a_2 builder) throws org.andengine.opengl.d.a.b.a.f {
        List<int[]> free = new ArrayList<>();
        free.add(new int[] {0, 0, width, height});
        List<Object[]> sorted = new ArrayList<>(bitmaps);
        sorted.sort((p, q) -> {
            int[] a = (int[]) p[1], b = (int[]) q[1];
            return a[0] != b[0] ? b[0] - a[0] : b[1] - a[1];
        });
        for (Object[] bitmap : sorted) {
            int w = ((int[]) bitmap[1])[0], h = ((int[]) bitmap[1])[1];
            int[] slot = null;
            for (int[] f : free) if (f[2] >= w && f[3] >= h) { slot = f; break; }
            if (slot == null) throw new org.andengine.opengl.d.a.b.a.f("Could not build: '" + bitmap[0] + "' does not fit the " + width + "x" + height + " atlas");
            free.remove(slot);
            int dw = slot[2] - w, dh = slot[3] - h;
            free.add(new int[] {slot[0] + w, slot[1], dw, dw > dh ? slot[3] : h});
            free.add(new int[] {slot[0], slot[1] + h, dw > dh ? w : slot[2], dh});
        }
    }

    public void g() { }    // load: hands the bitmaps to GL in the engine
    public void h() { }
}
