// Stands in for the engine's AlphaModifier (obfuscated org.andengine.c.b.a_2): calls the virtual setAlpha b(float).
package org.andengine.c.b;

public class a_2 extends org.andengine.unnamed.BaseEntityModifier {
    private final float from, to;
    public a_2(float duration, float from, float to) { super(duration, null); this.from = from; this.to = to; }
    @Override protected void apply(org.andengine.c.a_2 e, float p) { e.b(lerp(from, to, p)); }
}
