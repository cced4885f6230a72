package com.cylazo.loonyrun.ai;

/*package*/ class LevelResetHandler implements org.andengine.b.b.d.a_2 {
	LevelResetHandler(RaceScene paramRaceScene) {
		scene = paramRaceScene;
	}
	
	/**
	 * Timer callback. It only calls resetLevel, exactly as LevelReloadHandler does.
	 */
	@Override
	public void a(org.andengine.b.b.d.b_2 paramTimerHandler) {
		scene.resetLevel();
	}
	final RaceScene scene;
}
