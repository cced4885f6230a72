/*
 * Timer callback that runs when BoostTimer's one-second timer fires: it replaces the scene's speed
 * bonus with a value chosen from the local player's state, then unregisters the timer.
 */
package com.cylazo.loonyrun.ai;

class BoostReset implements org.andengine.b.b.d.a_2 {
    final BoostTimer owner;

    BoostReset(BoostTimer owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 pTimerHandler) {
        // The checks run in order and the first match wins, so a player that is both active and
        // solid gets 5, not -2.
        if (owner.owner.localPlayer.isActive()) {
            owner.owner.speedBonus = 5;
        } else if (owner.owner.localPlayer.isLocked()) {
            owner.owner.speedBonus = 3;
        } else if (owner.owner.localPlayer.isSolid()) {
            owner.owner.speedBonus = -2;
        } else {
            owner.owner.speedBonus = 0;
        }
        // Each timer fires once, so it leaves the engine's update list.
        owner.owner.engine.b(pTimerHandler);
    }
}
