package com.cylazo.loonyrun.ai;

/** Timer callback that moves two item slots into place on each of five ticks. */
class SpawnHandler implements org.andengine.b.b.d.a_2 {
    /** Number of timer ticks handled so far. */
    int count;
    /** The next item slot's index (advances as pairs are placed). */
    int slot;
    final ObstacleSpawner owner;

    SpawnHandler(ObstacleSpawner owner, int slot) {
        this.owner = owner;
        this.count = 0;
        this.slot = slot;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 pTimerHandler) {
        // Only the first five ticks act. The index advances by one per tick, so the slot sent to
        // 745 moves to 875 on the next tick, wrapping by modulo.
        if (count++ < 5) {
            ((org.andengine.c.a_2) owner.owner.buttons.get(slot++ % owner.owner.buttons.size())).a(875.0f, 165.0f);
            ((org.andengine.c.a_2) owner.owner.buttons.get(slot % owner.owner.buttons.size())).a(745.0f, 165.0f);
            // count was incremented above, so this is the fifth tick.
            if (count == 5) {
                // Last slot marked clickable
                ((org.andengine.c.a_2) owner.owner.buttons.get(slot % owner.owner.buttons.size()))
                    .a("clickable");
            }

            pTimerHandler.M();
        }
    }
}
