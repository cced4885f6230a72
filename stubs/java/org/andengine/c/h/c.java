// Stands in for the engine's TextOptions (obfuscated org.andengine.c.h.c): auto-wrap and its width.
package org.andengine.c.h;

public class c {
    final a_2 autoWrap;
    final float autoWrapWidth;
    public c(org.andengine.f.a.a.a_2 align) { this(null, 0, align); }
    /**
     * Alignment is dropped, unlike the engine's.
     */
    public c(a_2 autoWrap, float autoWrapWidth, org.andengine.f.a.a.a_2 align) { this.autoWrap = autoWrap; this.autoWrapWidth = autoWrapWidth; }
}
