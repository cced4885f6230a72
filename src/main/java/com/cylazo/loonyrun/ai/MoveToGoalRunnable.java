package com.cylazo.loonyrun.ai;

class MoveToGoalRunnable
        implements Runnable {
    final StartSequenceAction parent;

    MoveToGoalRunnable(StartSequenceAction startSequenceAction) {
        this.parent = startSequenceAction;
    }

    public void run() {
        // Detach the sprite from physics before walking it to the goal
        org.andengine.d.a.a.b_2 connector = this.parent.parent.scene.physicsWorld.c().b(this.parent.parent.racer.getSprite());
        this.parent.parent.scene.physicsWorld.b(connector);
        this.parent.parent.scene.physicsWorld.a(connector.b());
        this.parent.parent.racer.setPaused(false);
        this.parent.parent.state = PlayerState.DerechaAndando;
        // Travel time is the distance to goalPos4.x - 32 at 100 units per second, capped at 2.8.
        // For example, 380 units gives 3.8, which is capped to 2.8.
        float duration = ((this.parent.parent.scene.goalPos4.x - 32.0f) - this.parent.parent.racer.getSprite().J()) / 100.0f;
        if (duration > 2.8f) {
            duration = 2.8f;
        }
        // Only x changes; the sprite keeps its current y.
        this.parent.parent.racer.getSprite().a(new GoalMoveModifier(this, duration, this.parent.parent.racer.getSprite().J(), this.parent.parent.racer.getSprite().K(), this.parent.parent.scene.goalPos4.x - 32.0f, this.parent.parent.racer.getSprite().K()));
    }
}
