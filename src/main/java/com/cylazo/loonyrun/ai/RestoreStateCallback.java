/*
 * Restores the moveDirection that RespawnRunnable saved, overwriting any direction set during the
 * 0.5 s hold.
 */
package com.cylazo.loonyrun.ai;

class RestoreStateCallback implements org.andengine.b.b.d.a_2 {
	final RespawnRunnable owner;
	private final PlayerState savedState;
	
	RestoreStateCallback(RespawnRunnable respawnRunnable, PlayerState savedState) {
		owner = respawnRunnable;
		this.savedState = savedState;
	}

	@Override
	public void a(org.andengine.b.b.d.b_2 timer) {
		owner.move.owner.moveDirection = savedState;
	}
}
