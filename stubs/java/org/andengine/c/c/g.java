// Stand-in for the obfuscated engine type org.andengine.c.c.g (ParticleSystem): each frame spawns entities from its
// factory at its emitter, at a rate between min and max a second up to max alive, runs their initialisers,
// modifiers, velocity and acceleration, and removes the expired ones. Particles are its children.
// Part of the engine stand-in: see README.
package org.andengine.c.c;

import java.util.ArrayList;
import org.andengine.unnamed.IParticleInitializer;
import org.andengine.unnamed.IParticleModifier;

public class g extends org.andengine.c.a_2 {
    private final org.andengine.c.e_2 factory;
    private final org.andengine.c.c.a.b_2 emitter;
    private final float rateMin, rateMax;
    private final int max;
    private final ArrayList<IParticleInitializer> initializers = new ArrayList<IParticleInitializer>();
    private final ArrayList<IParticleModifier> modifiers = new ArrayList<IParticleModifier>();
    private final ArrayList<f> particles = new ArrayList<f>();
    private boolean spawning = true;
    private float due;

    g(org.andengine.c.e_2 factory, org.andengine.c.c.a.b_2 emitter, float rateMin, float rateMax, int max) {
        this.factory = factory; this.emitter = emitter; this.rateMin = rateMin; this.rateMax = rateMax; this.max = max;
    }
    public void b(boolean p0) { spawning = p0; }    // setParticlesSpawnEnabled
    public void a(IParticleInitializer p0) { initializers.add(p0); }    // addParticleInitializer
    public void a(IParticleModifier p0) { modifiers.add(p0); }    // addParticleModifier

    @Override
    protected void d(float s) {
        super.d(s);
        if (spawning) {
            due += f.random(rateMin, rateMax) * s;
            int n = Math.min(max - particles.size(), (int) due);
            due -= n;
            for (int i = 0; i < n; i++) {
                float[] at = emitter.a();
                // A new particle every spawn; the engine's system resets and reuses expired
                // particles before it creates new ones.
                f p = new f(factory.b(at[0], at[1]));
                for (IParticleInitializer in : initializers) in.a(p);
                for (IParticleModifier m : modifiers) m.a(p);
                particles.add(p);
                // Attached as children here, whereas the engine's system keeps particles out of
                // its child list and draws them itself.
                d(p.entity);
            }
        }
        for (int i = particles.size() - 1; i >= 0; i--) {
            f p = particles.get(i);
            for (IParticleModifier m : modifiers) m.b(p);
            p.age += s;
            p.vx += p.ax * s;
            p.vy += p.ay * s;
            p.entity.a(p.entity.J() + p.vx * s, p.entity.K() + p.vy * s);
            if (p.lifetime >= 0 && p.age > p.lifetime) {
                particles.remove(i);
                e(p.entity);
            }
        }
    }
}
