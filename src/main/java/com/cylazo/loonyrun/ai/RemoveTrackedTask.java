package com.cylazo.loonyrun.ai;

class RemoveTrackedTask implements org.andengine.b.b.d.a_2 {
    final TrackedSprite modifier;
    private final org.andengine.c.g.a_2 effect;

    RemoveTrackedTask(TrackedSprite trackedSprite, org.andengine.c.g.a_2 effect) {
        this.modifier = trackedSprite;
        this.effect = effect;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 timerHandler) {
        // Gives the effect back to spritePool through c() when the 0.6f timer fires.
        this.modifier.scene.spritePool.c(this.effect);
    }
}
