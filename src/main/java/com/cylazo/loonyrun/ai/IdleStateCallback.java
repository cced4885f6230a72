/*
 * Fires 0.6 s after the player crosses the finish line and sets the race's idle state to Parado.
 */
package com.cylazo.loonyrun.ai;

class IdleStateCallback implements org.andengine.b.b.d.a_2{

	final FinishLineSprite2 finishLine;
	
	IdleStateCallback(FinishLineSprite2 finishLine){
		this.finishLine = finishLine;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler)
	{
		finishLine.race.idleState = PlayerState.Parado;
	}
}
