// Stands in for the engine's MoveModifier (obfuscated org.andengine.c.b.w): (duration, fromX, fromY,
// toX, toY[, ease]) through the virtual setPosition a(float,float).
package org.andengine.c.b;

public class w extends org.andengine.unnamed.BaseEntityModifier {
    private final float fromX, fromY, toX, toY;
    public w(float duration, float fromX, float fromY, float toX, float toY) { this(duration, fromX, fromY, toX, toY, null); }
    public w(float duration, float fromX, float fromY, float toX, float toY, org.andengine.f.l.a.ai ease) {
        super(duration, ease);
        this.fromX = fromX; this.fromY = fromY; this.toX = toX; this.toY = toY;
    }
    @Override protected void apply(org.andengine.c.a_2 e, float p) { e.a(lerp(fromX, toX, p), lerp(fromY, toY, p)); }
}
