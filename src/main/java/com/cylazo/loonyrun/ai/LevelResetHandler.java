package com.cylazo.loonyrun.ai;

/*package*/ class LevelResetHandler implements org.andengine.b.b.d.a_2 {
	LevelResetHandler(RaceScene raceScene) {
		scene = raceScene;
	}
	
	/**
	 * Timer callback. It only calls assignPlayerOrder, exactly as LevelReloadHandler does.
	 */
	@Override
	public void a(org.andengine.b.b.d.b_2 paramTimerHandler) {
		scene.assignPlayerOrder();
	}
	final RaceScene scene;
}
