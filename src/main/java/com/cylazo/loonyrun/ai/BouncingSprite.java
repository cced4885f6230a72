/*
 * Spring pad sprite. On each d() update after the base step, if the local player's sprite passes
 * the a(this) test, it plays springSound, broadcasts an 'h' event carrying this spring's id, runs
 * the frame sequence and relaunches the player body. In practice mode, when the player check
 * fails, AI racers can also set off the frames.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

class BouncingSprite extends org.andengine.c.g.a_2 {
    final RaceScene owner;
    /**
     * Applied as the player body's y velocity each time the spring fires; the body's x velocity is
     * read and kept as it was.
     */
    int startVelocity;
    int springId;

    BouncingSprite(RaceScene raceScene, float x, float y, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vertexBufferObject, int pVel) {
        super(x, y, textureRegion, vertexBufferObject);
        this.owner = raceScene;
        this.startVelocity = pVel;
        // springId is read once from springIndex (this spring's id) and passed to broadcast.
        this.springId = this.owner.springIndex;
    }

    @Override
    protected void d(float pSecondsElapsed) {
        super.d(pSecondsElapsed);
        if (this.owner.playerSprite.a(this)) {
            this.owner.resourcesManager.springSound.j();
            this.owner.broadcast('h', this.springId, 0.0f, 0.0f);
            // Seven durations of 40 pair with seven frame indices that climb from 0 to 3 and
            // return to 0.
            a(new long[]{40, 40, 40, 40, 40, 40, 40}, new int[]{0, 1, 2, 3, 2, 1, 0}, false);
            // A new Vector2 is built from the current x velocity and startVelocity, so the spring
            // sets a fixed vertical speed no matter how fast the player was falling.
            this.owner.playerBody.setLinearVelocity(new Vector2(this.owner.playerBody.getLinearVelocity().x, this.startVelocity));
        } else if (this.owner.practiceMode) {
            // Reached only when the player check fails. The loop reads indices 0 to 2, so
            // aiPlayers needs at least three slots.
            for (int i = 0; i < 3; i++) {
                // AI racers only trigger the animation. Null slots are skipped.
                if (this.owner.aiPlayers[i] != null && this.owner.aiPlayers[i].getSprite().a(this)) {
                    a(new long[]{40, 40, 40, 40, 40, 40, 40}, new int[]{0, 1, 2, 3, 2, 1, 0}, false);
                }
            }
        }
    }
}
