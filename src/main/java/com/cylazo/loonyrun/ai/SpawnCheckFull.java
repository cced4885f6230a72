/*
 * Timer callback that acts only outside practice mode and when players holds fewer than 3 entries,
 * for example 2. It then leaves the real-time room if roomId is set, clears roomId and calls
 * startSoloMatch. A null players map does nothing.
 */
package com.cylazo.loonyrun.ai;

/*package*/ class SpawnCheckFull implements org.andengine.b.b.d.a_2 {
	final RaceScene scene;
	SpawnCheckFull(RaceScene paramRaceScene) {
		scene = paramRaceScene;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 paramTimerHandler) {
		if (!scene.practiceMode) {

			if (scene.players != null && scene.players.size() < 3) {
				if (scene.roomId != null) {
					scene.leaveRealTimeRoom();
					scene.roomId = null;
				}
				scene.startSoloMatch();
			}
		}
	}
}
