/*
 * Timer action that sets speedOffset from the active flag alone, giving a rightward cap of 11 or
 * 6. Unlike StandFixturesTask, it ignores the locked and solid flags.
 */
package com.cylazo.loonyrun.ai;

class StateAfterJumpAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    StateAfterJumpAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    /**
     * speedOffset is 5 while the racer is active and 0 otherwise.
     */
    public void a(org.andengine.b.b.d.b_2 timer) {
        if (this.parent.self.isActive()) {
            this.parent.speedOffset = 5;
        } else {
            this.parent.speedOffset = 0;
        }
    }
}
