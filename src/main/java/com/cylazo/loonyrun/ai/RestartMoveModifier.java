package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class RestartMoveModifier extends org.andengine.c.b.w{

	final RaceRestartTask restartTask;
	
	RestartMoveModifier(RaceRestartTask restartTask, float duration, float fromX, float fromY, float toX, float toY){
		super(duration,fromX,fromY,toX,toY);
		this.restartTask = restartTask;
	}
	
	/**
	 * Overrides a(entity) without calling super.a and only sets idleState to Parado.
	 */
	@Override
	protected void a(c_2 entity)
	{
		restartTask.restartCallback.finishLine.race.idleState = PlayerState.Parado;
	}
}
