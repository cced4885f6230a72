/*
 * Timer action that recomputes the game's speedBonus from the local player's flags, checking
 * active before locked: 5, then 3, otherwise 0. No field of the AI racer it holds is changed.
 */
package com.cylazo.loonyrun.ai;

class UpdateStateAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    UpdateStateAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        if (this.parent.game.localPlayer.isActive()) {
            this.parent.game.speedBonus = 5;
        } else if (this.parent.game.localPlayer.isLocked()) {
            this.parent.game.speedBonus = 3;
        } else {
            this.parent.game.speedBonus = 0;
        }
    }
}
