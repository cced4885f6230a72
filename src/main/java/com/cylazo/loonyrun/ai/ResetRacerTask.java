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
		// index must be a valid racers slot. The sprite is moved to (-60, -60) before stop().
		race.racers[index].sprite.setTransform(-60.0F, -60.0F, 0.0F);
		race.racers[index].stop();
		race.engine.a(race.racers[index].getUpdateHandler());
	}
}
