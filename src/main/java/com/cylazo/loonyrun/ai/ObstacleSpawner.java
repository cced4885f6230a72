package com.cylazo.loonyrun.ai;

import java.util.Iterator;
import java.util.Map;

/**
 * Trigger sprite: when the player touches it, starts a timer that moves the
 * item slots into place.
 */
class ObstacleSpawner extends org.andengine.c.g.a_2 {
    /** Set once the player has touched this trigger. */
    boolean triggered = false;
    final RaceScene owner;

    ObstacleSpawner(RaceScene owner, float pX, float pY,
                    org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g spriteVertexBufferObject) {
        super(pX, pY, textureRegion, spriteVertexBufferObject);
        this.owner = owner;
    }

    @Override
    protected void d(float dt) {
        super.d(dt);
        // triggered makes each trigger fire once. itemPending is shared on the scene, so a touch
        // while a sequence is running uses up this trigger without starting another.
        if (owner.playerSprite.a(this) && !triggered) {
            if (!owner.itemPending) {
                // Fire the spawn
                owner.resourcesManager.boxPickupSound.j();
                owner.itemPending = true;
                final int slot = pickStartSlot();
                owner.engine.a(new org.andengine.b.b.d.b_2(0.2f, new SpawnHandler(this, slot)));
            }
            triggered = true;
            this.b(0.3f);
            this.h(true);
        }
    }

    /** Picks a random start slot, rerolling slot 3 while the player is ahead of every opponent. */
    private int pickStartSlot() {
        // The index is uniform in [0, size). Slot 3 can only come up with at least four slots, so
        // the reroll loops below can end.
        int slot = (int) (Math.random() * owner.buttons.size());
        if (slot == 3) {
            if (owner.practiceMode) {
                // Practice mode needs at least three AI players. The player must be strictly ahead
                // of the best of them for slot 3 to be rerolled.
                AiPlayer ahead = owner.aiPlayers[0];
                for (int i = 1; i < 3; i++) {
                    if (owner.aiPlayers[i].getSprite().J() > ahead.getSprite().J()) {
                        ahead = owner.aiPlayers[i];
                    }
                }
                if (owner.playerSprite.J() > ahead.getSprite().J()) {
                    while (slot == 3) {
                        slot = (int) (Math.random() * owner.buttons.size());
                    }
                }
            } else {
                // With no opponents in the map, slot 3 is kept. On ties the earlier entry wins.
                if (owner.players != null && owner.players.size() > 0) {
                    Iterator iterator = owner.players.entrySet().iterator();
                    Map.Entry mostAhead = (Map.Entry) iterator.next();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (((com.cylazo.loonyrun.Character) entry.getValue()).getSprite().J()
                                > ((com.cylazo.loonyrun.Character) mostAhead.getValue()).getSprite().J()) {
                            mostAhead = entry;
                        }
                    }
                    if (owner.playerSprite.J() > ((com.cylazo.loonyrun.Character) mostAhead.getValue()).getSprite().J()) {
                        while (slot == 3) {
                            slot = (int) (Math.random() * owner.buttons.size());
                        }
                    }
                }
            }
        }
        return slot;
    }
}
