// Stands in for the engine's ColorModifier (obfuscated org.andengine.c.b.f).
package org.andengine.c.b;

public class f extends org.andengine.unnamed.BaseEntityModifier {
    private final org.andengine.f.a.f.a_2 from, to;
    public f(float duration, org.andengine.f.a.f.a_2 from, org.andengine.f.a.f.a_2 to) { super(duration, null); this.from = from; this.to = to; }
    @Override protected void apply(org.andengine.c.a_2 e, float p) {
        e.a(lerp(from.red, to.red, p), lerp(from.green, to.green, p), lerp(from.blue, to.blue, p));
    }
}
