/*
 * Ties one entity's placement to another's on every a(float) call. The values are read only after
 * super.a has returned, so each call uses followed's J(), K() and S() as they stand after the base
 * step of that same call.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.c_2;

/**
 * After the base update, copies followed's J(), K() and S() onto follower.
 */
class BodySpriteUpdater extends org.andengine.d.a.a.b_2 {
    final RaceScene owner;
    private final org.andengine.c.d.e follower;
    private final org.andengine.c.d.e followed;

    /**
     * Only the first four arguments go to the superclass; follower and followed are kept so that
     * a(float) can use them.
     */
    BodySpriteUpdater(RaceScene raceScene, c_2 pSprite, Body pBody, boolean pPositionMutable, boolean pRotationMutable, org.andengine.c.d.e follower, org.andengine.c.d.e followed) {
        super(pSprite, pBody, pPositionMutable, pRotationMutable);
        this.owner = raceScene;
        this.follower = follower;
        this.followed = followed;
    }

    @Override
    public void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        this.follower.a(this.followed.J(), this.followed.K());
        this.follower.k(this.followed.S());
    }
}
