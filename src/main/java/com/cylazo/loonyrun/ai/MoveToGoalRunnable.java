package com.cylazo.loonyrun.ai;

class MoveToGoalRunnable
        implements Runnable {
    final StartSequenceAction parent;

    MoveToGoalRunnable(StartSequenceAction startSequenceAction) {
        this.parent = startSequenceAction;
    }

    public void run() {
        // Detach the sprite from physics before walking it to the goal
        org.andengine.d.a.a.b_2 connector = this.parent.parent.game.physicsWorld.c().b(this.parent.parent.self.getSprite());
        this.parent.parent.game.physicsWorld.b(connector);
        this.parent.parent.game.physicsWorld.a(connector.b());
        this.parent.parent.self.setFlippedH(false);
        this.parent.parent.state = PlayerState.DerechaAndando;
        // Travel time is the distance to podium4.x - 32 at 100 units per second, capped at 2.8.
        // For example, 380 units gives 3.8, which is capped to 2.8.
        float duration = ((this.parent.parent.game.podium4.x - 32.0f) - this.parent.parent.self.getSprite().J()) / 100.0f;
        if (duration > 2.8f) {
            duration = 2.8f;
        }
        // Only x changes; the sprite keeps its current y.
        this.parent.parent.self.getSprite().a(new GoalMoveModifier(this, duration, this.parent.parent.self.getSprite().J(), this.parent.parent.self.getSprite().K(), this.parent.parent.game.podium4.x - 32.0f, this.parent.parent.self.getSprite().K()));
    }
}
