package com.cylazo.loonyrun.ai;

class UpdateTargetStateAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer actor;
    private final AiPlayer target;

    UpdateTargetStateAction(AiPlayer actor, AiPlayer target) {
        this.actor = actor;
        this.target = target;
    }

    /**
     * The rightward cap is speedOffset + 6, so these give 11, 9 or 6. Active takes precedence over
     * locked.
     */
    public void a(org.andengine.b.b.d.b_2 timer) {
        if (this.target.isActive()) {
            this.target.speedOffset = 5;
        } else if (this.target.isLocked()) {
            this.target.speedOffset = 3;
        } else {
            this.target.speedOffset = 0;
        }
    }
}
