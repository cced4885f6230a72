/*
 * Runnable that calls aw() on the stored sprite and then gives it a new w built from 0.05, the
 * sprite's current J() and K(), and the stored x and y each multiplied by 32.
 */
package com.cylazo.loonyrun.ai;

class DelayedEffectSpawner implements Runnable {
   final RaceScene game;
   private final org.andengine.c.g.a_2 sprite;
   private final float x;
   private final float y;

   DelayedEffectSpawner(RaceScene game, org.andengine.c.g.a_2 sprite, float x, float y) {
      this.game = game;
      this.sprite = sprite;
      this.x = x;
      this.y = y;
   }

   public void run() {
      this.sprite.aw();
      // For example, x 3 and y 1.5 become 96 and 48.
      this.sprite.a(new org.andengine.c.b.w(0.05F, this.sprite.J(), this.sprite.K(), this.x * 32.0F, this.y * 32.0F));
   }
}
