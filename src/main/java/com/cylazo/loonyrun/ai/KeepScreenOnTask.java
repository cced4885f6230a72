/*
 * Adds window flag 128 to the race activity's window. AllowScreenOffTask clears it.
 */
package com.cylazo.loonyrun.ai;

class KeepScreenOnTask implements Runnable{
	
	final RaceScene race;
	
	KeepScreenOnTask(RaceScene race){
		this.race = race;
	}
	
	@Override
	public void run() {
		race.activity.getWindow().addFlags(128);
	}
}
