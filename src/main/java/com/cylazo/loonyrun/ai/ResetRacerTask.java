package com.cylazo.loonyrun.ai;

class ResetRacerTask implements Runnable{

	final RaceScene race;
	private final int index;
	
	ResetRacerTask(RaceScene race, int index){
		this.race = race;
		this.index = index;
	}
	
	@Override
	public void run() {
		// index must be a valid aiPlayers slot. The body is moved to (-60, -60) before
		// scheduleMapLoad().
		race.aiPlayers[index].body.setTransform(-60.0F, -60.0F, 0.0F);
		race.aiPlayers[index].scheduleMapLoad();
		race.engine.a(race.aiPlayers[index].getThinkTimer());
	}
}
