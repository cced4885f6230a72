/*
 * Deactivates the AI's body and clears both contact flags; because respawn already set Muerto, the
 * state stays Muerto.
 */
package com.cylazo.loonyrun.ai;

class DeactivateBodyTask implements Runnable {
	final AiPlayer owner;

	DeactivateBodyTask(AiPlayer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.body.setActive(false);
		owner.setContact(Boolean.valueOf(false), Boolean.valueOf(false));
	}
}
