/*
 * When its timer fires, it passes a ResetActorRunnable for the captured sprite to
 * game.activity.a(); the reset steps live in that runnable.
 */
package com.cylazo.loonyrun.ai;

class PostActorAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;
    private final org.andengine.c.g.j sprite;

    PostActorAction(AiPlayer parent, org.andengine.c.g.j sprite) {
        this.parent = parent;
        this.sprite = sprite;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        this.parent.game.activity.a(new ResetActorRunnable(this, this.sprite));
    }
}
