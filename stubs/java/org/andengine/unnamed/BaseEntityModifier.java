// Stands in for the engine's unnamed base of entity modifiers: a duration, eased progress applied
// through apply(), and the finished hook a(c_2) that the game's modifier subclasses override.
package org.andengine.unnamed;

import org.andengine.c.c_2;

public class BaseEntityModifier implements org.andengine.c.b.p {
    protected final float duration;
    private final org.andengine.f.l.a.ai ease;
    private float elapsed;
    private boolean finished;

    protected BaseEntityModifier(float duration, org.andengine.f.l.a.ai ease) {
        this.duration = duration;
        this.ease = ease == null ? org.andengine.f.l.a.s.a() : ease;
    }

    protected void a(Object item) { a((c_2) item); }
    /** onModifierFinished(entity). */
    protected void a(c_2 entity) { }

    public boolean isFinished() { return finished; }
    public void reset() { elapsed = 0; finished = false; }

    protected void markFinished(c_2 entity) { finished = true; a(entity); }

    public float onUpdate(float seconds, c_2 entity) {
        if (finished) return 0;
        float used = Math.min(seconds, duration - elapsed);
        elapsed += used;
        a(used, entity);
        if (elapsed >= duration) markFinished(entity);
        return used;
    }

    /** onManagedUpdate(seconds, entity): applies the eased progress. */
    protected void a(float seconds, c_2 entity) {
        apply((org.andengine.c.a_2) entity, ease.ease(duration <= 0 ? 1 : elapsed / duration));
    }

    protected void apply(org.andengine.c.a_2 entity, float progress) { }

    protected static float lerp(float from, float to, float p) { return from + (to - from) * p; }
}
