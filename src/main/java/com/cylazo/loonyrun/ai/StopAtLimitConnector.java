/*
 * Stops a body once its sprite's K() has fallen by yLimit from its value at construction. Each
 * a(float) call, after the base step, compares K() to that fixed mark, zeroes the velocity and
 * passes a SleepBodyTask to engine.a.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.c_2;

class StopAtLimitConnector extends org.andengine.d.a.a.b_2 {
    final RaceScene owner;
    float limitY;
    private final org.andengine.c.g.j sprite;

    StopAtLimitConnector(RaceScene raceScene, c_2 pSprite, Body pBody, boolean pPositionMutable, boolean pRotationMutable, org.andengine.c.g.j pEntity, float yLimit) {
        super(pSprite, pBody, pPositionMutable, pRotationMutable);
        this.owner = raceScene;
        this.sprite = pEntity;
        // Example: a K() of 300 with yLimit 50 gives limitY 250.
        this.limitY = this.sprite.K() - yLimit;
    }

    @Override
    public void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        if (this.sprite.K() <= this.limitY) {
            // Velocity is zeroed on the spot. Because nothing turns the check off, a new
            // SleepBodyTask is handed over on every update while K() stays at or below the limit.
            this.p.setLinearVelocity(0.0f, 0.0f);
            this.owner.engine.a(new SleepBodyTask(this));
        }
    }
}
