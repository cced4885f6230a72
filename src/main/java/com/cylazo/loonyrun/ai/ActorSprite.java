package com.cylazo.loonyrun.ai;

class ActorSprite
        extends org.andengine.c.g.j {
    final AiPlayer parent;

    ActorSprite(AiPlayer parent2, float x, float y, org.andengine.opengl.d.d.b_2 region, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
        this.parent = parent2;
    }

    protected void d(float secondsElapsed) {
        super.d(secondsElapsed);
        // Checks other racers when the player sprite's a(this) is false or this racer is dead.
        // Otherwise it advances the checkpoint unless the local player is touched or locked.
        if (!this.parent.scene.playerSprite.a(this) || this.parent.racer.getDirection() == PlayerState.Muerto) {
            // Assumes characters holds at least three entries. The name check skips this racer's
            // own entry.
            for (int i = 0; i < 3; i++) {
                if (!this.parent.scene.characters[i].getName().equals(this.parent.racer.getName()) && this.parent.scene.characters[i].getSprite().a(this) && !this.parent.scene.characters[i].isTouched() && !this.parent.scene.characters[i].isLocked() && this.parent.racer.getDirection() != PlayerState.Muerto) {
                    this.parent.scene.characters[i].respawn();
                }
            }
        } else if (!this.parent.scene.localPlayer.isTouched() && !this.parent.scene.localPlayer.isLocked()) {
            this.parent.scene.advanceCheckpoint();
        }
    }
}
