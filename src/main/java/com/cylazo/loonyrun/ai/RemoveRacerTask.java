/*
 * Fires 0.6 seconds after a RacerSprite hit on the local player and returns that hit's effect to
 * scene.spritePool.
 */
package com.cylazo.loonyrun.ai;

class RemoveRacerTask implements org.andengine.b.b.d.a_2 {
    final RacerSprite sprite;
    private final org.andengine.c.g.a_2 effect;

    RemoveRacerTask(RacerSprite racerSprite, org.andengine.c.g.a_2 effect) {
        this.sprite = racerSprite;
        this.effect = effect;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 timerHandler) {
        // Gives the effect taken from spritePool.g() back through c().
        this.sprite.scene.spritePool.c(this.effect);
    }
}
