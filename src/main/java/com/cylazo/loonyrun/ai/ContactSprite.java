/*
 * Glue sprite that FixtureContact places at a contact point; each call of d checks racers against
 * it and slows them. Enemy glue (playerContact false) sets the scene's speedBonus to -3 for the
 * local player. In practice mode it also sets speedOffset to -3 on each AI racer that passes the
 * checks, whatever the glue type. Each slowdown schedules a 1 s timer, PlayerStateReset or
 * EnemyStateReset, that sets the value back according to the racer's state.
 */
package com.cylazo.loonyrun.ai;

class ContactSprite extends org.andengine.c.g.j {

	

	ContactSprite(FixtureContact fixtureContact, float x,
			float y, org.andengine.opengl.d.d.b_2 textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager, int id, boolean firstFixtureEnemy) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		parent = fixtureContact;
		enemyId = id;
		playerContact = firstFixtureEnemy;
	}
	
	final FixtureContact parent;
	private int enemyId;
	private boolean playerContact;
	
	@Override
	protected void d(float pSecondsElapsed){
		// The check runs on every call of d, so a new 1 s reset timer is registered on each call
		// where playerSprite.a(this) is true and the player is not locked.
		if(!playerContact && parent.listener.game.playerSprite.a(this) && !parent.listener.game.localPlayer.isLocked()){
				parent.listener.game.speedBonus = -3;
				parent.listener.game.engine.a(new org.andengine.b.b.d.b_2(1f, new PlayerStateReset(this)));
		}
		//Control del enemigo si se encuentra en modo practica
		if (parent.listener.game.practiceMode) {
			for (int i=0; i< 3; i++) {
				final AiPlayer thisCharacter = parent.listener.game.aiPlayers[i]; 
				// A racer whose usedIds already holds this glue's id is skipped. In practice mode
				// aiPlayers must hold three non-null entries, since none is null-checked here.
				if(thisCharacter.getSprite().a(this) && !thisCharacter.usedIds.contains(enemyId) && !thisCharacter.isLocked()){
					thisCharacter.speedOffset = -3;
					if (!thisCharacter.isTouched()) {
						// elapsed grows only while not dead (touched). Past 1.5 s it resets, and a racer
						// still alive requests a jump with probabilidad 0.3.
						thisCharacter.elapsed = thisCharacter.elapsed + pSecondsElapsed;
					}
					// Example: four calls of 0.5 s bring elapsed to 2.0, which is past 1.5, so it
					// is reset to 0.
					if(thisCharacter.elapsed > 1.5){
						thisCharacter.elapsed = 0;
						if (!thisCharacter.isTouched()) {			

							thisCharacter.pendingParams.clear();
							thisCharacter.pendingParams.put("action", "jump");
							thisCharacter.pendingParams.put("probabilidad", "0.3");
							thisCharacter.applyAction(PowerType.salta, thisCharacter.pendingParams);
							
						}
					}
					parent.listener.game.engine.a(new org.andengine.b.b.d.b_2(1f, new EnemyStateReset(this, thisCharacter)));
				}
			}
		}
	}
}
