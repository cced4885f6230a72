package com.cylazo.loonyrun.ai;

/**
 * Kills the player on each update the player overlaps it, unless the local player is
 * touched or locked.
 */
class ExitTrigger extends org.andengine.c.d.e {
    final RaceScene owner;

    ExitTrigger(RaceScene owner, float pX, float pY, float pWidth,
                float pHeight, org.andengine.opengl.e.g spriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, spriteVertexBufferObject);
        this.owner = owner;
    }

    @Override
    protected void d(float dt) {
        super.d(dt);
        if (owner.playerSprite.a(this) && !owner.localPlayer.isTouched() && !owner.localPlayer.isLocked()) {
            owner.killPlayer();
        }
    }
}
