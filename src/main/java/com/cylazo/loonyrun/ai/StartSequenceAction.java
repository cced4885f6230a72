/*
 * Clears the racer's small-grid mode, then passes a MoveToGoalRunnable to engine.a(), which
 * detaches the racer from physics and walks it to the goal.
 */
package com.cylazo.loonyrun.ai;

class StartSequenceAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    StartSequenceAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        this.parent.self.setSmallGrid(false);
        this.parent.game.engine.a(new MoveToGoalRunnable(this));
    }
}
