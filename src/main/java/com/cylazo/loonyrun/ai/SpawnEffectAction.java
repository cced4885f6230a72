package com.cylazo.loonyrun.ai;

class SpawnEffectAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    SpawnEffectAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        // The id ranges from 0 to 2147483646. It is kept in usedIds so the effect can be matched
        // later; duplicates are possible.
        int random = (int) (Math.random() * Integer.MAX_VALUE);
        this.parent.game.scheduleSpawn(false, 'c', random, this.parent.body.getPosition().x, this.parent.body.getPosition().y);
        this.parent.usedIds.add(Integer.valueOf(random));
    }
}
