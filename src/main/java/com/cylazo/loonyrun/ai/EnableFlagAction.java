package com.cylazo.loonyrun.ai;

class EnableFlagAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    EnableFlagAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    /**
     * AiUpdateHandler steers the body only once canAct is true.
     */
    public void a(org.andengine.b.b.d.b_2 timer) {
        this.parent.canAct = true;
    }
}
