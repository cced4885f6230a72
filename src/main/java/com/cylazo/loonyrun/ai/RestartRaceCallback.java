/*
 * Fires 2 s after the finish. It calls setSmallGrid(false) on the local player and queues
 * RaceRestartTask on the race engine.
 */
package com.cylazo.loonyrun.ai;

class RestartRaceCallback implements org.andengine.b.b.d.a_2{

	final FinishLineSprite2 finishLine;
	
	RestartRaceCallback(FinishLineSprite2 finishLine){
		this.finishLine = finishLine;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler)
	{
		finishLine.race.localPlayer.setSmallGrid(false);
		finishLine.race.engine.a(new RaceRestartTask(this));
	}
	
}
