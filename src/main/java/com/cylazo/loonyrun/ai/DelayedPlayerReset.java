/*
 * Callback whose a method passes a PlayerResetTask for the stored sprite to activity.a; the
 * handler argument is not read.
 */
package com.cylazo.loonyrun.ai;

class DelayedPlayerReset implements org.andengine.b.b.d.a_2 {
   final RaceScene game;
   private final org.andengine.c.g.a_2 sprite;

   DelayedPlayerReset(RaceScene game, org.andengine.c.g.a_2 sprite) {
      this.game = game;
      this.sprite = sprite;
   }

   public void a(org.andengine.b.b.d.b_2 handler) {
      this.game.activity.a(new PlayerResetTask(this, this.sprite));
   }
}
