/*
 * Child sprite that, each frame where E() is true, copies the parent's m() value into c and sets e
 * to 24 when it is true or 8 when it is false.
 */
package com.cylazo.loonyrun.ai;

class FacingSprite extends org.andengine.c.g.a_2 {
   final RaceScene game;

   FacingSprite(RaceScene game, float x, float y, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vertexBufferManager) {
      super(x, y, textureRegion, vertexBufferManager);
      this.game = game;
   }

   @Override
   protected void d(float elapsed) {
      super.d(elapsed);
      // Follow the parent's orientation and sit on the matching side
      if (this.E()) {
         // The cast requires F() to return an a_2 sprite; any other parent type throws
         // ClassCastException here.
         if (((org.andengine.c.g.a_2)this.F()).m()) {
            this.c(true);
            this.e(24.0F);
         } else {
            this.c(false);
            this.e(8.0F);
         }
      }

   }
}
