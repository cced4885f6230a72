package com.cylazo.loonyrun.ai;

/*package*/ class SpawnCheckEmpty implements org.andengine.b.b.d.a_2 {
	final RaceScene scene;
	SpawnCheckEmpty(RaceScene paramRaceScene) {
		scene = paramRaceScene;
	}
	/**
	 * Like SpawnCheckFull, but acts only when no players remain, and then starts the practice race
	 * instead of a new search. A null players map skips it.
	 */
	@Override
	public void a(org.andengine.b.b.d.b_2 paramTimerHandler) {
		if (!scene.practiceMode) {

			if (scene.players != null && scene.players.size() < 1) {
				if (scene.roomId != null) {
					scene.leaveRealTimeRoom();
					scene.roomId = null;
				}
				scene.startPracticeGame();
			}
		}
	}
}
