// Stands in for the engine's RotationModifier (obfuscated org.andengine.c.b.ai).
package org.andengine.c.b;

public class ai extends org.andengine.unnamed.BaseEntityModifier {
    private final float from, to;
    public ai(float duration, float from, float to) { super(duration, null); this.from = from; this.to = to; }
    @Override protected void apply(org.andengine.c.a_2 e, float p) { e.k(lerp(from, to, p)); }
}
