// Stand-in for the obfuscated engine type org.andengine.c.c.b.h (ExpireParticleInitializer): the particle's
// lifetime in seconds. Part of the engine stand-in: see README.
package org.andengine.c.c.b;

public class h implements org.andengine.unnamed.IParticleInitializer {
    private final float lifetime;

    public h(float p0) { lifetime = p0; }
    public void a(org.andengine.c.c.f p) { p.lifetime = lifetime; }    // onInitializeParticle -- overridden by ConfettiSpriteModifier
}
