/*
 * Callback that clears the smallGrid flag on the Character held in the stored map entry; the
 * handler argument is not read.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.Character;

import java.util.Map;

class PlayerDisabler implements org.andengine.b.b.d.a_2 {
   final RaceScene game;
   private final Map.Entry entry;

   PlayerDisabler(RaceScene game, Map.Entry entry) {
      this.game = game;
      this.entry = entry;
   }

   public void a(org.andengine.b.b.d.b_2 handler) {
      ((Character)this.entry.getValue()).setSmallGrid(false);
   }
}
