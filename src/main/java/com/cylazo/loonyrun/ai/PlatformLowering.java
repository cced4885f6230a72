/*
 * Runnable that calls ap() on a platform, passes f a value of mapHeight minus offset minus the
 * platform's K(), then attaches it with scene.f(2).d.
 */
package com.cylazo.loonyrun.ai;

class PlatformLowering implements Runnable {
   final RaceScene game;
   private final org.andengine.d.b.a_2 platform;
   private final int offset;

   PlatformLowering(RaceScene game, org.andengine.d.b.a_2 platform, int offset) {
      this.game = game;
      this.platform = platform;
      this.offset = offset;
   }

   public void run() {
      // ap() runs before the new value is computed, so K() below is read after that call.
      this.platform.ap();
      // For example, mapHeight 400, offset 50 and K() 30 give newY 320.
      float newY = this.game.mapHeight - (float)this.offset - this.platform.K();
      this.platform.f(newY);
      this.game.scene.f(2).d(this.platform);
   }
}
