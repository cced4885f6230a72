/*
 * Timer action that picks a random powerup index for the racer and logs it.
 */
package com.cylazo.loonyrun.ai;

class PickRandomPowerupAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    PickRandomPowerupAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        // The index runs from 0 to buttons.size() - 1; with 4 buttons, a draw of 0.8 gives 3, and
        // an empty list gives 0.
        this.parent.pendingPowerup = (int) (Math.random() * this.parent.game.buttons.size());
        org.andengine.f.e.a_2.c("Testing", "AI ha cogido un powerup: " + this.parent.pendingPowerup);
    }
}
