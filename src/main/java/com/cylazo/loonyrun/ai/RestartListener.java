/*
 * Callback that calls game.startRace whenever a is invoked, ignoring the handler.
 */
package com.cylazo.loonyrun.ai;

class RestartListener implements org.andengine.b.b.d.a_2 {
   final RaceScene game;

   RestartListener(RaceScene game) {
      this.game = game;
   }

   public void a(org.andengine.b.b.d.b_2 handler) {
      this.game.startRace();
   }
}
