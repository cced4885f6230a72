// Stand-in for the engine's IParticleModifier (never named by the game; what addParticleModifier takes).
// Part of the engine stand-in: see README.
package org.andengine.unnamed;

public interface IParticleModifier extends org.andengine.unnamed.IParticleInitializer {
    void b(org.andengine.c.c.f particle);    // onUpdateParticle, every frame of the particle's life
}
