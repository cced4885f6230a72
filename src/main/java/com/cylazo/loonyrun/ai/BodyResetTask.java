package com.cylazo.loonyrun.ai;

/**
 * Deactivates the player body and clears inputAllowed and inputBlocked together.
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
		this.owner.inputAllowed = false;
		this.owner.inputBlocked = false;
	}
}
