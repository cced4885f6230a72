package com.cylazo.loonyrun.ai;

/*package*/ class LevelReloadHandler implements org.andengine.b.b.d.a_2 {
	LevelReloadHandler(RaceScene raceScene) {
		scene = raceScene;
	}
	
	/**
	 * Same body as LevelResetHandler: only assignPlayerOrder is called.
	 */
	@Override
	public void a(org.andengine.b.b.d.b_2 arg0) {
		scene.assignPlayerOrder();
	}

	final RaceScene scene;
}
