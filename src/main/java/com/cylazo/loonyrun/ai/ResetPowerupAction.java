package com.cylazo.loonyrun.ai;

class ResetPowerupAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    ResetPowerupAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    /**
     * Clears the active flag and removes the sprite before setting hitCount. Locked wins over
     * solid: 3, then -2, otherwise 0.
     */
    public void a(org.andengine.b.b.d.b_2 timer) {
        this.parent.racer.setActive(false);
        RaceScene.removeSprite(this.parent.scene, this.parent.racer.getSprite());
        if (this.parent.racer.isLocked()) {
            this.parent.racer.hitCount = 3;
        } else if (this.parent.racer.isSolid()) {
            this.parent.racer.hitCount = -2;
        } else {
            this.parent.racer.hitCount = 0;
        }
    }
}
