/*
 * Builds sprites from the star particle region for callers of b through the e_2 interface; b
 * forwards straight to createParticle.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;
import org.andengine.c.e_2;

class ButtonFactory implements e_2 {
   final RaceScene game;

   ButtonFactory(RaceScene game) {
      this.game = game;
   }

   /**
    * Interface entry point: every particle built comes from starParticleRegion, with f(true) applied.
    */
   public c_2 b(float x, float y) {
      return this.createParticle(x, y);
   }

   public org.andengine.c.g.j createParticle(float x, float y) {
      // Every particle built here shares the scene's vertexBufferObjectManager.
      org.andengine.c.g.j particle = new org.andengine.c.g.j(x, y, this.game.resourcesManager.starParticleRegion, this.game.vertexBufferObjectManager);
      particle.f(true);
      return particle;
   }
}
