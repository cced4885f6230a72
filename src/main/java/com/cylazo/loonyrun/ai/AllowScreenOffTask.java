/*
 * Clears window flag 128 on the race activity's window, which removes the flag that
 * KeepScreenOnTask adds.
 */
package com.cylazo.loonyrun.ai;

class AllowScreenOffTask implements Runnable{

	final RaceScene race;
	
	AllowScreenOffTask(RaceScene race){
		this.race = race;
	}
	
	@Override
	public void run() {
		race.activity.getWindow().clearFlags(128);
	}
}
