package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.c_2;

/**
 * After the base update, copies targetSprite's J(), K() and S() onto sourceSprite.
 */
class BodySpriteUpdater extends org.andengine.d.a.a.b_2 {
    final RaceScene owner;
    private final org.andengine.c.d.e sourceSprite;
    private final org.andengine.c.d.e targetSprite;

    BodySpriteUpdater(RaceScene raceScene, c_2 pSprite, Body pBody, boolean pPositionMutable, boolean pRotationMutable, org.andengine.c.d.e sourceSprite, org.andengine.c.d.e targetSprite) {
        super(pSprite, pBody, pPositionMutable, pRotationMutable);
        this.owner = raceScene;
        this.sourceSprite = sourceSprite;
        this.targetSprite = targetSprite;
    }

    @Override
    public void a(float pSecondsElapsed) {
        // super.a runs first, so the values copied below are read after this step's base update.
        super.a(pSecondsElapsed);
        this.sourceSprite.a(this.targetSprite.J(), this.targetSprite.K());
        this.sourceSprite.k(this.targetSprite.S());
    }
}
