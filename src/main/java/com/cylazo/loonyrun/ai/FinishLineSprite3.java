/*
 * Deadly area. On each d() update after the base step, it calls killPlayer when
 * playerSprite.a(this) holds and the local player is neither touched nor locked.
 */
package com.cylazo.loonyrun.ai;

class FinishLineSprite3 extends org.andengine.c.d.e {
    final RaceScene owner;

    FinishLineSprite3(RaceScene raceScene, float x, float y, float width, float height, org.andengine.opengl.e.g vertexBufferObject) {
        super(x, y, width, height, vertexBufferObject);
        this.owner = raceScene;
    }

    @Override
    protected void d(float pSecondsElapsed) {
        super.d(pSecondsElapsed);
        if (this.owner.playerSprite.a(this) && !this.owner.localPlayer.isTouched() && !this.owner.localPlayer.isLocked()) {
            this.owner.killPlayer();
        }
    }
}
