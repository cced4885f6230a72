/*
 * A timer callback that calls b(false) on the handle it was built with whenever the timer fires.
 */
package com.cylazo.loonyrun.ai;

class DisableTask implements org.andengine.b.b.d.a_2 {
    final RaceScene scene;
    private final org.andengine.c.c.e handle;

    DisableTask(RaceScene raceScene, org.andengine.c.c.e handle) {
        this.scene = raceScene;
        this.handle = handle;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 timerHandler) {
        this.handle.b(false);
    }
}
