/*
 * Per-frame check on a character sprite. When the local player is locked and playerSprite.a(this)
 * holds, it scans game.players for entries whose sprite equals this one and calls sendKill for
 * each match.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.Character;

import java.util.Iterator;
import java.util.Map;

class ContactCollector extends org.andengine.c.g.a_2 {
   final RaceScene game;

   ContactCollector(RaceScene game, float x, float y, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vertexBufferManager) {
      super(x, y, textureRegion, vertexBufferManager);
      this.game = game;
   }

   @Override
   protected void d(float elapsed) {
      super.d(elapsed);
      // When this test fails nothing else happens in the frame.
      if (this.game.localPlayer.isLocked() && this.game.playerSprite.a(this)) {
         Iterator iterator = this.game.players.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Every entry whose sprite equals this one is removed through sendKill using its
            // key.
            if (((Character)entry.getValue()).getSprite().equals(this)) {
               this.game.sendKill((String)entry.getKey());
            }
         }

         return;
      }

   }
}
