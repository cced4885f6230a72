/*
 * A factory whose b(x, y) builds a new sprite at that point from starParticleRegion with the
 * scene's vertexBufferObjectManager, calls f(true) on it and returns it.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;
import org.andengine.c.e_2;

class SpriteFactory implements e_2 {
    final RaceScene scene;

    SpriteFactory(RaceScene raceScene) {
        this.scene = raceScene;
    }

    @Override
    public c_2 b(float pX, float pY) {
        // b() and createSprite build identical sprites from starParticleRegion and vertexBufferObjectManager, each
        // with f(true).
        return createSprite(pX, pY);
    }

    public org.andengine.c.g.j createSprite(float pX, float pY) {
        org.andengine.c.g.j sprite = new org.andengine.c.g.j(pX, pY, this.scene.resourcesManager.starParticleRegion, this.scene.vertexBufferObjectManager);
        sprite.f(true);
        return sprite;
    }
}
