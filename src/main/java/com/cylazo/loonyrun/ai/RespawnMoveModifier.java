/*
 * Carries the AI and the hitCount captured in respawn through the fall animation. That hitCount
 * must reach BlinkModifier unchanged, since it is the slot clearTouchedIfMatch compares.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class RespawnMoveModifier extends org.andengine.c.b.w {
	final AiPlayer owner;
	private final int hitCount;
	
	RespawnMoveModifier(AiPlayer aiPlayer, float duration, float fromX, float fromY, float toX, float toY, org.andengine.f.l.a.ai easing, int hitCount) {
		super(duration, fromX, fromY, toX, toY, easing);
		owner = aiPlayer;
		this.hitCount = hitCount;
	}

	protected void a(c_2 entity) {
		super.a(entity);
		// After the base handling, queues RespawnRunnable with the same hitCount.
		owner.game.engine.a(new RespawnRunnable(this, hitCount));
	}
}
