/*
 * Repeats a wrapped modifier count times. Its a(entity) calls clearTouchedIfMatch with the
 * hitCount captured when respawn began, reaching the AI through RespawnRunnable and
 * RespawnMoveModifier.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class BlinkModifier extends org.andengine.c.b.t {
	final RespawnRunnable owner;
	private final int slot;

	BlinkModifier(RespawnRunnable respawnrunnable, org.andengine.c.b.p modifier, int count, int slot) {
		super(modifier, count);
		owner = respawnrunnable;
		this.slot = slot;
	}

	protected void a(c_2 entity) {
		super.a(entity);
		owner.move.owner.self.clearTouchedIfMatch(slot);
	}
}
