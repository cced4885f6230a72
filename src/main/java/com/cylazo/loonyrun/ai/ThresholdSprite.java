/*
 * Switchable form of the deadly-area check. On each d() update, killPlayer is called only when
 * enabled is true, playerSprite.a(this) holds and the local player is neither touched nor locked.
 */
package com.cylazo.loonyrun.ai;

class ThresholdSprite extends org.andengine.c.d.e {
    final RaceScene owner;
    /**
     * Not final and package-visible, so code in this package can turn the check on or off after
     * construction.
     */
    boolean enabled;

    ThresholdSprite(RaceScene raceScene, float x, float y, float width, float height, org.andengine.opengl.e.g vertexBufferObject, boolean pEnabled) {
        super(x, y, width, height, vertexBufferObject);
        this.owner = raceScene;
        this.enabled = pEnabled;
    }

    @Override
    protected void d(float pSecondsElapsed) {
        super.d(pSecondsElapsed);
        if (this.enabled && this.owner.playerSprite.a(this) && !this.owner.localPlayer.isTouched() && !this.owner.localPlayer.isLocked()) {
            this.owner.killPlayer();
        }
    }
}
