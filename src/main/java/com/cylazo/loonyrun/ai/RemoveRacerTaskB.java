/*
 * Fires 0.6 seconds after a RacerSprite hit on an aiPlayer in practice mode and returns that
 * effect to spritePool through c().
 */
package com.cylazo.loonyrun.ai;

class RemoveRacerTaskB implements org.andengine.b.b.d.a_2 {
    final RacerSprite sprite;
    private final org.andengine.c.g.a_2 effect;

    RemoveRacerTaskB(RacerSprite racerSprite, org.andengine.c.g.a_2 effect) {
        this.sprite = racerSprite;
        this.effect = effect;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 timerHandler) {
        this.sprite.scene.spritePool.c(this.effect);
    }
}
