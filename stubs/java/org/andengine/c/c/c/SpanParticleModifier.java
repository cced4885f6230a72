// Part of the engine stand-in (see README), no engine type of its own: base of the particle modifiers that move a
// value from its start to its end between fromTime and toTime of a particle's life.
package org.andengine.c.c.c;

import org.andengine.c.c.f;

abstract class SpanParticleModifier implements org.andengine.unnamed.IParticleModifier {
    private final float fromTime, toTime;

    SpanParticleModifier(float fromTime, float toTime) { this.fromTime = fromTime; this.toTime = toTime; }
    abstract void set(f p, float t);    // t: 0 at the start value, 1 at the end value
    public void a(f p) { set(p, 0); }
    public void b(f p) { if (p.age >= fromTime) set(p, Math.min(1, (p.age - fromTime) / (toTime - fromTime))); }
}
