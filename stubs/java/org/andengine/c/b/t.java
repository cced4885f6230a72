// Stands in for the engine's LoopEntityModifier (obfuscated org.andengine.c.b.t): repeats its
// modifier count times (forever without a count); the finished hook fires when the loops end.
package org.andengine.c.b;

public class t extends org.andengine.unnamed.BaseEntityModifier {
    private final p inner;
    private final int count;
    private int loops;

    /**
     * No loop listener, which the engine's constructors can take.
     */
    public t(p inner) { this(inner, -1); }
    public t(p inner, int count) { super(0, null); this.inner = inner; this.count = count; }

    @Override public float onUpdate(float seconds, org.andengine.c.c_2 entity) {
        float used = 0;
        while (!isFinished()) {
            float step = inner.onUpdate(seconds - used, entity);
            used += step;
            if (!inner.isFinished()) break;
            if (count >= 0 && ++loops >= count) markFinished(entity);
            else {
                inner.reset();
                if (used >= seconds || step == 0) break;
            }
        }
        return used;
    }

    @Override public void reset() {
        super.reset();
        loops = 0;
        inner.reset();
    }
}
