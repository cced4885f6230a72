package com.cylazo.loonyrun.ai;

/**
 * Passes the stored sprite to spritePool.c when called. The handler is not used.
 */
class SpriteRemover implements org.andengine.b.b.d.a_2 {
   final RaceScene game;
   private final org.andengine.c.g.a_2 sprite;

   SpriteRemover(RaceScene game, org.andengine.c.g.a_2 sprite) {
      this.game = game;
      this.sprite = sprite;
   }

   public void a(org.andengine.b.b.d.b_2 handler) {
      this.game.spritePool.c(this.sprite);
   }
}
