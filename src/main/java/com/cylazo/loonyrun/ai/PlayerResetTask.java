/*
 * Runnable that calls j(), ap(), e(false) and h(true) on the stored sprite in that order; parent
 * links it to the DelayedPlayerReset that created it.
 */
package com.cylazo.loonyrun.ai;

class PlayerResetTask implements Runnable {
   final DelayedPlayerReset parent;
   private final org.andengine.c.g.a_2 sprite;

   PlayerResetTask(DelayedPlayerReset parent, org.andengine.c.g.a_2 sprite) {
      this.parent = parent;
      this.sprite = sprite;
   }

   public void run() {
      this.sprite.j();
      this.sprite.ap();
      this.sprite.e(false);
      this.sprite.h(true);
   }
}
