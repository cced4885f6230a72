/*
 * Callback whose a method hands a HideParticlesTask for the stored layer to engine.a; the handler
 * argument is ignored, so the layer is the only state carried.
 */
package com.cylazo.loonyrun.ai;

class DelayedRemovalListener implements org.andengine.b.b.d.a_2 {
   final RaceScene game;
   private final org.andengine.c.c.g layer;

   DelayedRemovalListener(RaceScene game, org.andengine.c.c.g layer) {
      this.game = game;
      this.layer = layer;
   }

   public void a(org.andengine.b.b.d.b_2 handler) {
      this.game.engine.a(new HideParticlesTask(this, this.layer));
   }
}
