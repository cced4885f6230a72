package com.cylazo.loonyrun.ai;

class ClearPowerupCooldownAction
        implements org.andengine.b.b.d.a_2 {
    final AiUpdateHandler handler;

    ClearPowerupCooldownAction(AiUpdateHandler aiUpdateHandler) {
        this.handler = aiUpdateHandler;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        // Reads powerupIndex when the delay ends, then zeroes delayTimer so AiUpdateHandler can
        // queue the next use.
        AiPlayer.usePowerup(this.handler.student, this.handler.student.powerupIndex);
        this.handler.delayTimer = 0.0f;
    }
}
