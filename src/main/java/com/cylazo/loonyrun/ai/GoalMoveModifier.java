/*
 * Move modifier for the walk to the goal; its a(entity) callback sets the AiPlayer reached through
 * MoveToGoalRunnable and StartSequenceAction to Parado.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class GoalMoveModifier extends org.andengine.c.b.w {
    final MoveToGoalRunnable parent;

    GoalMoveModifier(MoveToGoalRunnable moveToGoalRunnable, float duration, float fromX, float fromY, float toX, float toY) {
        super(duration, fromX, fromY, toX, toY);
        this.parent = moveToGoalRunnable;
    }

    protected void a(c_2 entity) {
        this.parent.parent.parent.state = PlayerState.Parado;
    }
}
