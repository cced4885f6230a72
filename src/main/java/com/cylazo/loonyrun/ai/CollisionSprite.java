/*
 * On each update, after the superclass step, this sprite tests for overlap by calling a(this) on
 * racer sprites. Each overlapping remote player is passed to sendKill while the local player's
 * direction is not Muerto. In practice mode, each overlapping aiPlayer that is neither touched nor
 * locked is respawned.
 */
package com.cylazo.loonyrun.ai;

import java.util.Map;
import java.util.Set;

class CollisionSprite extends org.andengine.c.g.j {
    final RaceScene scene;

    CollisionSprite(RaceScene raceScene, float pX, float pY, org.andengine.opengl.d.d.b_2 textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(pX, pY, textureRegion, vertexBufferObjectManager);
        this.scene = raceScene;
    }

    @Override
    protected void d(float secondsElapsed) {
        super.d(secondsElapsed);
        if (this.scene.players != null) {
            for (Map.Entry entry : (Set<Map.Entry>) this.scene.players.entrySet()) {
                if (((com.cylazo.loonyrun.Character) entry.getValue()).getSprite().a(this) && this.scene.localPlayer.getDirection() != PlayerState.Muerto) {
                    // sendKill can run for several players in one update, and again
                    // on every update while they overlap.
                    this.scene.sendKill((String) entry.getKey());
                }
            }
        }
        if (this.scene.practiceMode) {
            for (int i = 0; i < 3; i++) {
                // A touched or locked aiPlayer passes through without respawning.
                if (this.scene.aiPlayers[i].getSprite().a(this) && !this.scene.aiPlayers[i].isTouched() && !this.scene.aiPlayers[i].isLocked()) {
                    this.scene.aiPlayers[i].respawn();
                }
            }
        }
    }
}
