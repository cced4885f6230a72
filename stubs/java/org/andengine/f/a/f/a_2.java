// Stands in for the engine's Color (obfuscated org.andengine.f.a.f.a_2). The constants follow the
// engine's declaration order after its 16 int constants: q WHITE, r BLACK, s RED, t YELLOW,
// u GREEN, v CYAN.
package org.andengine.f.a.f;

public class a_2 {
    public static final a_2 q = new a_2(1, 1, 1);
    public static final a_2 r = new a_2(0, 0, 0);
    public static final a_2 s = new a_2(1, 0, 0);
    public static final a_2 t = new a_2(1, 1, 0);
    public static final a_2 u = new a_2(0, 1, 0);
    public static final a_2 v = new a_2(0, 1, 1);
    /**
     * No alpha is kept, whereas the engine's colour also carries one.
     */
    public final float red, green, blue;
    public a_2(float red, float green, float blue) { this.red = red; this.green = green; this.blue = blue; }
}
