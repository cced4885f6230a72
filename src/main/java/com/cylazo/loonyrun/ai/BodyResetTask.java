package com.cylazo.loonyrun.ai;

/**
 * Deactivates the player body and clears touchingGround and touchingWall together.
 */
class BodyResetTask
		implements Runnable {

	final RaceScene owner;

	BodyResetTask(RaceScene raceScene) {
		this.owner = raceScene;
	}

	@Override
	public void run() {
		this.owner.playerBody.setActive(false);
		this.owner.touchingGround = false;
		this.owner.touchingWall = false;
	}
}
