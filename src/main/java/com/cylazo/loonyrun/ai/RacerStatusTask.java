/*
 * A timer callback from AutoAimButton that replaces the -2 speedOffset it set. isActive() is
 * tested before isLocked(), so a racer that is both active and locked gets 5.
 */
package com.cylazo.loonyrun.ai;

class RacerStatusTask implements org.andengine.b.b.d.a_2 {
    final AutoAimButton button;
    private final AiPlayer racer;

    RacerStatusTask(AutoAimButton autoAimButton, AiPlayer aiPlayer) {
        this.button = autoAimButton;
        this.racer = aiPlayer;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 timerHandler) {
        if (this.racer.isActive()) {
            this.racer.speedOffset = 5;
        } else if (this.racer.isLocked()) {
            this.racer.speedOffset = 3;
        } else {
            this.racer.speedOffset = 0;
        }
    }
}
