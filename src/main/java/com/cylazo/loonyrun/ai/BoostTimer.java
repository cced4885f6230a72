package com.cylazo.loonyrun.ai;

/** Boost pickup: on contact with the player sets the boost and schedules
 *  its reset 1 second later.
 */
class BoostTimer extends org.andengine.c.g.a_2 {
    final RaceScene owner;
    private final int boostValue;

    BoostTimer(RaceScene owner, float pX, float pY,
               org.andengine.opengl.d.d.c textureRegion,
               org.andengine.opengl.e.g spriteVertexBufferObject, int boostValue) {
        super(pX, pY, textureRegion, spriteVertexBufferObject);
        this.owner = owner;
        this.boostValue = boostValue;
    }

    @Override
    protected void d(float dt) {
        super.d(dt);
        if (owner.playerSprite.a(this)) {
            // The boost is assigned, not added, so pickups don't stack. For example, a value of 3
            // plus the bonus gives 5, which caps steering at 11.
            owner.speedBonus = boostValue;
            // Extra boost while the local player is active or locked
            if (owner.localPlayer.isActive() || owner.localPlayer.isLocked()) {
                owner.speedBonus += 2;
            }
            // A reset is scheduled on every frame of overlap, so the last one fires 1 second after
            // contact ends.
            owner.engine.a(new org.andengine.b.b.d.b_2(1.0f, new BoostReset(this)));
        }
    }
}
