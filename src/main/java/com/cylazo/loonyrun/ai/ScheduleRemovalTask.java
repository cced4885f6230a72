/*
 * A timer callback that, when fired, passes a ScenePostLoadTask holding itself and the given
 * sprite to activity.a() instead of acting on the sprite directly.
 */
package com.cylazo.loonyrun.ai;

class ScheduleRemovalTask implements org.andengine.b.b.d.a_2 {
    final RaceScene scene;
    private final org.andengine.c.g.j sprite;

    ScheduleRemovalTask(RaceScene raceScene, org.andengine.c.g.j sprite) {
        this.scene = raceScene;
        this.sprite = sprite;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 timerHandler) {
        this.scene.activity.a(new ScenePostLoadTask(this, this.sprite));
    }
}
