/*
 * Runnable that restores the player after a death. It moves playerBody to pooledPosition raised by
 * one unit while keeping the body's angle, reactivates it with zero velocity, and calls j(0) and
 * camera.a on playerSprite. It then clears playerDead and starts a RespawnFlashEffect with a
 * repeat count of 7.
 */
package com.cylazo.loonyrun.ai;

class RespawnTask implements Runnable {
	final PlayerRespawnSprite owner;

	RespawnTask(PlayerRespawnSprite respawnModifier) {
		this.owner = respawnModifier;
	}

	@Override
	public void run() {
		this.owner.owner.playerBody.setTransform(this.owner.owner.pooledPosition.x, this.owner.owner.pooledPosition.y + 1, this.owner.owner.playerBody.getAngle());
		this.owner.owner.playerBody.setActive(true);
		this.owner.owner.playerBody.setLinearVelocity(0.0F, 0.0F);
		this.owner.owner.playerSprite.j(0);
		this.owner.owner.camera.a(this.owner.owner.playerSprite);
		this.owner.owner.playerDead = false;
		this.owner.owner.playerSprite.a(new RespawnFlashEffect(this, new org.andengine.c.b.al(new org.andengine.c.b.a_2(0.2F, 1.0F, 0.3F), new org.andengine.c.b.a_2(0.2F, 0.3F, 1.0F)), 7));
	}
}
