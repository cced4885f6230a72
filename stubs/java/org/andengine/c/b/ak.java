// Stands in for the engine's ScaleModifier (obfuscated org.andengine.c.b.ak).
package org.andengine.c.b;

public class ak extends org.andengine.unnamed.BaseEntityModifier {
    private final float fromX, toX, fromY, toY;
    public ak(float duration, float from, float to) { this(duration, from, to, from, to); }
    public ak(float duration, float fromX, float toX, float fromY, float toY) {
        super(duration, null);
        this.fromX = fromX; this.toX = toX; this.fromY = fromY; this.toY = toY;
    }
    @Override protected void apply(org.andengine.c.a_2 e, float p) { e.setScaleXY(lerp(fromX, toX, p), lerp(fromY, toY, p)); }
}
