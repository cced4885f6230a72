package com.cylazo.loonyrun.ai;

/**
 * Passes the stored sprite to spritePool.c. The handler is unused.
 */
class SpriteDetacher implements org.andengine.b.b.d.a_2 {
   final RaceScene game;
   private final org.andengine.c.g.a_2 sprite;

   SpriteDetacher(RaceScene game, org.andengine.c.g.a_2 sprite) {
      this.game = game;
      this.sprite = sprite;
   }

   public void a(org.andengine.b.b.d.b_2 handler) {
      this.game.spritePool.c(this.sprite);
   }
}
