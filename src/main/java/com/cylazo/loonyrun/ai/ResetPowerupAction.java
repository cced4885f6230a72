package com.cylazo.loonyrun.ai;

class ResetPowerupAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    ResetPowerupAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    /**
     * Clears the active flag and removes the sprite's highlight before setting speedOffset. Locked
     * wins over solid: 3, then -2, otherwise 0.
     */
    public void a(org.andengine.b.b.d.b_2 timer) {
        this.parent.self.setActive(false);
        this.parent.game.removeHighlight(this.parent.self.getSprite());
        if (this.parent.self.isLocked()) {
            this.parent.speedOffset = 3;
        } else if (this.parent.self.isSolid()) {
            this.parent.speedOffset = -2;
        } else {
            this.parent.speedOffset = 0;
        }
    }
}
