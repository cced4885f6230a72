/*
 * Timer action queued once by AiUpdateHandler at race start; it sets the racer running and enables
 * steering, which ends the handler's hold at Parado.
 */
package com.cylazo.loonyrun.ai;

class ResumeRunAction
        implements org.andengine.b.b.d.a_2 {
    final AiUpdateHandler handler;

    ResumeRunAction(AiUpdateHandler aiUpdateHandler) {
        this.handler = aiUpdateHandler;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        this.handler.aiPlayer.state = PlayerState.DerechaAndando;
        this.handler.aiPlayer.aiEnabled = true;
    }
}
