/*
 * Runs after the fall: it puts the body one unit above spawnPoint, reactivates it with zero
 * velocity, sets Parado, holds moveDirection at Parado until RestoreStateCallback fires 0.5 s
 * later, and starts nine blink cycles of 0.2 s down to 0.3 and 0.2 s back.
 */
package com.cylazo.loonyrun.ai;

class RespawnRunnable implements Runnable {
	final RespawnMoveModifier move;
	private final int hitCount;

	RespawnRunnable(RespawnMoveModifier move, int hitCount) {
		this.move = move;
		this.hitCount = hitCount;
	}

	@Override
	public void run() {
		move.owner.body.setTransform(move.owner.spawnPoint.x, 1.0f + move.owner.spawnPoint.y, move.owner.body.getAngle());
		move.owner.body.setActive(true);
		move.owner.body.setLinearVelocity(0.0f, 0.0f);
		move.owner.self.getSprite().j(0);
		move.owner.state = PlayerState.Parado;
		// The direction must be saved before it is overwritten, so that the callback can restore
		// it.
		PlayerState previousDirection = move.owner.moveDirection;
		move.owner.moveDirection = PlayerState.Parado;
		move.owner.game.engine.a(new org.andengine.b.b.d.b_2(0.5F, new RestoreStateCallback(this, previousDirection)));
		move.owner.self.getSprite().a(new BlinkModifier(this, new org.andengine.c.b.al(new org.andengine.c.b.a_2(0.2F, 1.0F, 0.3F), new org.andengine.c.b.a_2(0.2F, 0.3F, 1.0F)), 9, hitCount));
	}
}
