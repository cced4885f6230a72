package com.cylazo.loonyrun.ai;

class ClearPowerupCooldownAction
        implements org.andengine.b.b.d.a_2 {
    final AiUpdateHandler handler;

    ClearPowerupCooldownAction(AiUpdateHandler aiUpdateHandler) {
        this.handler = aiUpdateHandler;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        // Reads pendingPowerup when the delay ends, then zeroes delayTimer so AiUpdateHandler can
        // queue the next use.
        this.handler.aiPlayer.usePowerup(this.handler.aiPlayer.pendingPowerup);
        this.handler.delayTimer = 0.0f;
    }
}
