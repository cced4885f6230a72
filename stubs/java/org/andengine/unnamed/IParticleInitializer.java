// Stand-in for the engine's IParticleInitializer (never named by the game; what addParticleInitializer takes).
// Part of the engine stand-in: see README.
package org.andengine.unnamed;

public interface IParticleInitializer {
    void a(org.andengine.c.c.f particle);    // onInitializeParticle, when the particle spawns
}
