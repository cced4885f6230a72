/*
 * Timer action that, on each fire, schedules a 'p' spawn of the captured powerup id at the body's
 * position.
 */
package com.cylazo.loonyrun.ai;

class RepeatEffectAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;
    private final int powerupId;
    int remainingAnims;

    RepeatEffectAction(AiPlayer aiPlayer, int powerupId) {
        this.parent = aiPlayer;
        this.powerupId = powerupId;
        this.remainingAnims = 6;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        this.parent.game.scheduleSpawn(false, 'p', this.powerupId, this.parent.body.getPosition().x, this.parent.body.getPosition().y);
        this.remainingAnims--;
        // remainingAnims starts at 6, so timer.M() is called after the first four fires (5, 4, 3,
        // 2 remain) and not after the fifth (1 remains).
        if (this.remainingAnims > 1) {
            timer.M();
        }
    }
}
