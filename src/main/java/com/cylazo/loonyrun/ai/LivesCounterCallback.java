/*
 * Callback that lowers etaSeconds by one, wrapping from -1 back to 9, shows it in timeLabel, and
 * calls M on its handler when timeLabel.z() is true.
 */
package com.cylazo.loonyrun.ai;

class LivesCounterCallback implements org.andengine.b.b.d.a_2 {

	final RaceScene owner;

	LivesCounterCallback(RaceScene raceScene) {
		this.owner = raceScene;
	}

	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		this.owner.etaSeconds = this.owner.etaSeconds - 1;

		if (this.owner.etaSeconds < 0)
			this.owner.etaSeconds = 9;

		this.owner.timeLabel.a("" + this.owner.etaSeconds);

		if (this.owner.timeLabel.z())
			timerHandler.M();
	}
}
