/*
 * Last step of the podium animation. Its a(c_2) hook sets idleState to Victoria, reaching the race
 * through JumpStep, PlacementStep, RaceFinishHandler and FinishLineSprite2 in turn.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class VictoryStep extends org.andengine.c.b.w {
    final JumpStep parent;

    VictoryStep(JumpStep jumpStep, float duration, float fromX, float fromY, float toX, float toY) {
        super(duration, fromX, fromY, toX, toY);
        this.parent = jumpStep;
    }

    @Override
    protected void a(Object pItem) {
        a((c_2) pItem);
    }

    protected void a(c_2 pItem) {
        this.parent.parent.owner.owner.race.idleState = PlayerState.Victoria;
    }
}
