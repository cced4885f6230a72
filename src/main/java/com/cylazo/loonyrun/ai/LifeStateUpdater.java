/*
 * Callback that sets speedBonus from the local player's state: 5 when active, else 3 when locked,
 * else 0.
 */
package com.cylazo.loonyrun.ai;

class LifeStateUpdater implements org.andengine.b.b.d.a_2 {
   final RaceScene game;

   LifeStateUpdater(RaceScene game) {
      this.game = game;
   }

   public void a(org.andengine.b.b.d.b_2 handler) {
      // Active is tested first, so a player who is both active and locked gets 5.
      if (this.game.localPlayer.isActive()) {
         this.game.speedBonus = 5;
      } else if (this.game.localPlayer.isLocked()) {
         this.game.speedBonus = 3;
      } else {
         this.game.speedBonus = 0;
      }
   }
}
