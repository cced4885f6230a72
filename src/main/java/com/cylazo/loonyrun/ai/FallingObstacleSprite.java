package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Obstacle that drops when the player touches it.
 */
class FallingObstacleSprite extends org.andengine.c.d.e {
    final RaceScene owner;
    private final Body body;
    int trapdoorId;

    FallingObstacleSprite(RaceScene raceScene, float x, float y, float width, float height, org.andengine.opengl.e.g vertexBufferObject, Body pObjectBody) {
        super(x, y, width, height, vertexBufferObject);
        this.owner = raceScene;
        this.body = pObjectBody;
        // trapdoorId is read once here; later changes to trapdoorIndex do not affect this obstacle.
        this.trapdoorId = this.owner.trapdoorIndex;
    }

    @Override
    protected void d(float pSecondsElapsed) {
        super.d(pSecondsElapsed);
        if (this.owner.playerSprite.a(this)) {
            // The sound, the drop and the effect fire only while the body is awake. h(true) runs
            // on every player overlap.
            if (this.body.isAwake()) {
                this.owner.resourcesManager.trapdoorSound.j();
                this.body.setLinearVelocity(new Vector2(0.0f, -10.0f));
                this.owner.broadcast('g', this.trapdoorId, 0.0f, 0.0f);
            }
            h(true);
        } else if (this.owner.practiceMode) {
            // In practice mode, AI racers 0 to 2 also drop the obstacle, with no sound or effect.
            for (int i = 0; i < 3; i++) {
                if (this.owner.aiPlayers[i].getSprite().a(this)) {
                    this.body.setLinearVelocity(new Vector2(0.0f, -10.0f));
                }
            }
        }
    }
}
