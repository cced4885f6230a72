/*
 * Timer callback. While raceRunning is true, each fire sets the body's linear velocity directly to
 * the fixed (velocityX, velocityY). Once the race stops, it calls M() on the timer handler and
 * leaves the body as it is.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Body;

class SetVelocityCallback implements org.andengine.b.b.d.a_2 {
    final RaceScene owner;
    private final Body body;
    private final float velocityX;
    private final float velocityY;

    SetVelocityCallback(RaceScene raceScene, Body pAffectedBody, float pX, float pY) {
        this.owner = raceScene;
        this.body = pAffectedBody;
        this.velocityX = pX;
        this.velocityY = pY;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 pTimerHandler) {
        if (this.owner.raceRunning) {
            this.body.setLinearVelocity(this.velocityX, this.velocityY);
        } else {
            pTimerHandler.M();
        }
    }
}
