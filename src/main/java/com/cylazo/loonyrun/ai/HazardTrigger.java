package com.cylazo.loonyrun.ai;

/** Trigger zone: on contact kills the player unless it is already dead. */
class HazardTrigger extends org.andengine.c.d.e {
    final RaceScene owner;

    HazardTrigger(RaceScene owner, float pX, float pY, float pWidth,
                  float pHeight, org.andengine.opengl.e.g spriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, spriteVertexBufferObject);
        this.owner = owner;
    }

    @Override
    protected void d(float dt) {
        super.d(dt);
        // This runs on each update, so killPlayer is called on every frame of overlap while
        // playerDead is false.
        if (owner.playerSprite.a(this) && !owner.playerDead) {
            owner.killPlayer();
        }
    }
}
