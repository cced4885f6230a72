package com.cylazo.loonyrun.ai;

class ApplyPowerupAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;
    private final int powerupId;

    ApplyPowerupAction(AiPlayer aiPlayer, int powerupId) {
        this.parent = aiPlayer;
        this.powerupId = powerupId;
    }

    /**
     * Uses the powerup id captured at construction, not the racer's pendingPowerup at fire time.
     */
    public void a(org.andengine.b.b.d.b_2 timer) {
        this.parent.usePowerup(this.powerupId);
    }
}
