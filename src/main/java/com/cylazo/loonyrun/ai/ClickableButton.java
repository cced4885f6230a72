/*
 * Sprite that, on a touch where aE() equals "clickable", the player is not dead and f() holds for
 * the event, plays bombReleaseSound, clears itemPending and sends a 'b' event at the player body's
 * position.
 */
package com.cylazo.loonyrun.ai;

class ClickableButton extends org.andengine.c.g.j {
   final RaceScene game;

   ClickableButton(RaceScene game, float x, float y, org.andengine.opengl.d.d.b_2 textureRegion, org.andengine.opengl.e.g vertexBufferManager) {
      super(x, y, textureRegion, vertexBufferManager);
      this.game = game;
   }

   @Override
   public boolean a(org.andengine.input.a.a_2 touchEvent, float touchX, float touchY) {
      // The method returns true for every touch, including those that fail this test.
      if (this.aE().equals("clickable") && !this.game.playerDead && touchEvent.f()) {
         this.game.resourcesManager.bombReleaseSound.j();
         this.game.itemPending = false;
         this.a(855.0F, 165.0F);
         this.a("");
         // eventId is a random int from 0 up to just below Integer.MAX_VALUE; the same value and
         // the same body position go to both broadcast and scheduleSpawn, so both calls refer to
         // one event.
         int eventId = (int)(Math.random() * 2.147483647E9D);
         this.game.broadcast('b', eventId, this.game.playerBody.getPosition().x, this.game.playerBody.getPosition().y);
         this.game.scheduleSpawn(true, 'b', eventId, this.game.playerBody.getPosition().x, this.game.playerBody.getPosition().y);
      }

      return true;
   }
}
