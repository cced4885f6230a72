/*
 * Calls swordSound.m() and broadcasts 'n', then calls ap(), e(false) and h(true) on the captured
 * sprite, in that order.
 */
package com.cylazo.loonyrun.ai;

class ResetActorRunnable
        implements Runnable {
    final PostActorAction parent;
    private final org.andengine.c.g.j sprite;

    ResetActorRunnable(PostActorAction postActorAction, org.andengine.c.g.j sprite) {
        this.parent = postActorAction;
        this.sprite = sprite;
    }

    public void run() {
        this.parent.parent.game.resourcesManager.swordSound.m();
        this.parent.parent.game.broadcast('n', 0, 0.0f, 0.0f);
        this.sprite.ap();
        this.sprite.e(false);
        this.sprite.h(true);
    }
}
