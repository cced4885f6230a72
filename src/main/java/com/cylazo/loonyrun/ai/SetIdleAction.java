/*
 * Timer action that sets the racer's state to Parado; the body's velocity is left as it is.
 */
package com.cylazo.loonyrun.ai;

class SetIdleAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    SetIdleAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        this.parent.state = PlayerState.Parado;
    }
}
