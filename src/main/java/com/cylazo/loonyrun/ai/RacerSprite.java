/*
 * A per-update hit check for a sprite that carries missileId and firedByPlayer. When it was not
 * fired by the local player and overlaps playerSprite, it calls h(true) and e(false), drops its
 * pendingSpawns entry, broadcasts 'z' with its id, shows a pooled effect for 0.6 seconds and then
 * kills the local player unless that player is touched or locked. Otherwise, in practice mode, it
 * tests the three aiPlayers, skipping any whose usedIds holds this id. super.d runs last, after
 * the checks.
 */
package com.cylazo.loonyrun.ai;

class RacerSprite extends org.andengine.c.g.j {
    final RaceScene scene;
    boolean firedByPlayer;
    int missileId;

    RacerSprite(RaceScene raceScene, float pX, float pY, org.andengine.opengl.d.d.b_2 textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager, boolean firedByPlayer, int missileId) {
        super(pX, pY, textureRegion, vertexBufferObjectManager);
        this.scene = raceScene;
        this.firedByPlayer = firedByPlayer;
        this.missileId = missileId;
    }

    @Override
    protected void d(float secondsElapsed) {
        org.andengine.c.g.a_2 effect;
        // A sprite with firedByPlayer true never hits the local player, but in practice mode it is
        // still tested against the aiPlayers.
        if (!this.firedByPlayer && this.scene.playerSprite.a(this)) {
            h(true);
            e(false);
            // Removing the id keeps TrackedSprite, which checks pendingSpawns, from handling this
            // sprite again.
            this.scene.pendingSpawns.remove(Integer.valueOf(this.missileId));
            this.scene.broadcast('z', this.missileId, 0.0f, 0.0f);
            float x = J();
            float y = K();
            effect = (org.andengine.c.g.a_2) this.scene.spritePool.g();
            effect.a(x, y);
            effect.a(40L, false);
            // The sound plays only within 300 units horizontally of the player. Example: with
            // player J() at 1000, a hit at 1250 is 250 away and plays; a hit at 1350 is 350 away
            // and is silent.
            if (Math.abs(this.scene.playerSprite.J() - x) < 300.0f) {
                this.scene.resourcesManager.explosion2Sound.j();
            }
            if (!effect.E()) {
                // The effect is attached to layer f(6) only when E() is false.
                this.scene.scene.f(6).d(effect);
            }
            this.scene.engine.a(new org.andengine.b.b.d.b_2(0.6f, new RemoveRacerTask(this, effect)));
            // The local player dies only when neither touched nor locked.
            if (!this.scene.localPlayer.isTouched() && !this.scene.localPlayer.isLocked()) {
                this.scene.killPlayer();
            }
        } else if (this.scene.practiceMode) {
            for (int i = 0; i < 3; i++) {
                AiPlayer aiPlayer = this.scene.aiPlayers[i];
                // If this id is in the racer's usedIds, the racer is skipped for this sprite.
                if (aiPlayer.getSprite().a(this) && !aiPlayer.usedIds.contains(Integer.valueOf(this.missileId))) {
                    if (!(aiPlayer.isTouched() || aiPlayer.isLocked())) {
                        aiPlayer.respawn();
                    }
                    // The id is cleared from every aiPlayer's usedIds, not only from the racer
                    // that was hit.
                    for (int i2 = 0; i2 < 3; i2++) {
                        this.scene.aiPlayers[i2].usedIds.remove(Integer.valueOf(this.missileId));
                    }
                    // The loop has no break, so a second racer overlapping in the same update also
                    // goes through this branch and gets its own effect.
                    h(true);
                    e(false);
                    // Unlike the player branch, no 'z' event is sent and no one is killed.
                    // Unlike the player branch, no 'z' event is sent and no checkpoint advances.
                    this.scene.pendingSpawns.remove(Integer.valueOf(this.missileId));
                    float x = J();
                    float y = K();
                    effect = (org.andengine.c.g.a_2) this.scene.spritePool.g();
                    effect.a(x, y);
                    effect.a(40L, false);
                    if (Math.abs(this.scene.playerSprite.J() - x) < 300.0f) {
                        this.scene.resourcesManager.explosion2Sound.j();
                    }
                    if (!effect.E()) {
                        this.scene.scene.f(6).d(effect);
                    }
                    this.scene.engine.a(new org.andengine.b.b.d.b_2(0.6f, new RemoveRacerTaskB(this, effect)));
                }
            }
        }
        super.d(secondsElapsed);
    }
}
