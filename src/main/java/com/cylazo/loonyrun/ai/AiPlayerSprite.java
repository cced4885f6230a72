/*
 * Per-frame check on an AI racer's sprite that calls respawn on AI racers it meets. If the local
 * player is locked and playerSprite.a(this) holds, it respawns this AI unless it is touched or
 * locked. Otherwise, if this AI is locked, it respawns each other AI whose sprite gives a(this)
 * and which is neither locked nor touched.
 */
package com.cylazo.loonyrun.ai;

class AiPlayerSprite extends org.andengine.c.g.a_2 {
   final AiPlayerSpawner spawner;
   private int index;

   AiPlayerSprite(AiPlayerSpawner spawner, float x, float y, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vertexBufferManager, int index) {
      super(x, y, textureRegion, vertexBufferManager);
      this.spawner = spawner;
      this.index = index;
   }

   @Override
   protected void d(float elapsed) {
      super.d(elapsed);
      if (this.spawner.game.localPlayer.isLocked() && this.spawner.game.playerSprite.a(this)) {
         if (!this.spawner.game.aiPlayers[this.index].isTouched() && !this.spawner.game.aiPlayers[this.index].isLocked()) {
            this.spawner.game.aiPlayers[this.index].respawn();
         }
      } else if (this.spawner.game.aiPlayers[this.index].isLocked()) {
         int other = 0;

         // Only slots 0 to 2 are checked, and the sprite's own index is skipped.
         while(other < 3) {
            if (other != this.index && this.spawner.game.aiPlayers[other].getSprite().a(this) && !this.spawner.game.aiPlayers[other].isLocked() && !this.spawner.game.aiPlayers[other].isTouched()) {
               this.spawner.game.aiPlayers[other].respawn();
            }

            ++other;
         }
      }

   }
}
