package com.cylazo.loonyrun.ai;

/*package*/ class FinishLineSprite extends org.andengine.c.g.a_2 {

	FinishLineSprite(RaceScene raceScene, float x,
			float y, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		scene = raceScene;
	}
	
	final RaceScene scene;
	
	/**
	 * In practice mode, a locked AI racer matching this sprite calls killPlayer, unless the
	 * local player is locked or already dead (hidden). This can repeat on every update.
	 */
	@Override
	protected void d(float pSecondsElapsed){
		super.d(pSecondsElapsed);
		
		if (scene.practiceMode) {
			//Control del enemigo si se encuentra en modo practica
			for (int i=0; i< 3; i++) {
				// Null slots are skipped, but aiPlayers must hold at least 3 entries.
				if (scene.aiPlayers[i] != null) {
					if(scene.aiPlayers[i].getSprite().a(this) && scene.aiPlayers[i].isLocked()){
						if (!scene.localPlayer.isLocked() && !scene.localPlayer.isHidden()) {
							scene.killPlayer();
						}
					}
				}
			}
		}
	}
}
