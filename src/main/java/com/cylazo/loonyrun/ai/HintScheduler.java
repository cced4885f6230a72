package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.Character;

/*package*/ class HintScheduler implements org.andengine.b.b.d.a_2 {
	final RaceScene scene;
	
	HintScheduler(RaceScene raceScene, String racerId) {
		scene = raceScene;
		this.racerId = racerId;
	}
	
	/**
	 * A racerId missing from players throws NullPointerException here. When E() is false,
	 * HintDisplay rechecks the same condition 3 s later.
	 */
	@Override
	public void a(org.andengine.b.b.d.b_2 paramTimerHandler) {

		if(!((Character) scene.players.get(this.racerId)).getSprite().E()) {
		
			//Se muestra un mensaje de ayuda:
			scene.sendTo('?', 0, 0, 0, racerId);
			
			//Se programa un temporizador de 3 segundos:
			this.scene.engine.a(new org.andengine.b.b.d.b_2(3f, new HintDisplay(this, this.racerId)));
		}
	}
	
	private final String racerId;
}
