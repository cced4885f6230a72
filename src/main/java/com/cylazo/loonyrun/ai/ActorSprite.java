package com.cylazo.loonyrun.ai;

class ActorSprite
        extends org.andengine.c.g.j {
    final AiPlayer parent;

    ActorSprite(AiPlayer parent, float x, float y, org.andengine.opengl.d.d.b_2 region, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
        this.parent = parent;
    }

    protected void d(float secondsElapsed) {
        super.d(secondsElapsed);
        // Checks other racers when the player sprite's a(this) is false or this racer is dead.
        // Otherwise it kills the local player unless it is touched or locked.
        if (!this.parent.game.playerSprite.a(this) || this.parent.self.getDirection() == PlayerState.Muerto) {
            // Assumes characters holds at least three entries. The name check skips this racer's
            // own entry.
            for (int i = 0; i < 3; i++) {
                if (!this.parent.game.aiPlayers[i].getName().equals(this.parent.self.getName()) && this.parent.game.aiPlayers[i].getSprite().a(this) && !this.parent.game.aiPlayers[i].isTouched() && !this.parent.game.aiPlayers[i].isLocked() && this.parent.self.getDirection() != PlayerState.Muerto) {
                    this.parent.game.aiPlayers[i].respawn();
                }
            }
        } else if (!this.parent.game.localPlayer.isTouched() && !this.parent.game.localPlayer.isLocked()) {
            this.parent.game.killPlayer();
        }
    }
}
