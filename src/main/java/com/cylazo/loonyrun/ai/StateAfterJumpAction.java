package com.cylazo.loonyrun.ai;

class StateAfterJumpAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    StateAfterJumpAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    /**
     * hitCount is 5 while the racer is active and 0 otherwise.
     */
    public void a(org.andengine.b.b.d.b_2 timer) {
        if (this.parent.racer.isActive()) {
            this.parent.racer.hitCount = 5;
        } else {
            this.parent.racer.hitCount = 0;
        }
    }
}
