/*
 * RestartRaceCallback queues this task 2 s after the finish. It removes the player's physics
 * connector from the world and hands the connector's body to physicsWorld.a. It then faces the
 * player right and moves the sprite horizontally to 32 pixels left of podium 4.
 */
package com.cylazo.loonyrun.ai;

class RaceRestartTask implements Runnable{

	final RestartRaceCallback restartCallback;
	
	RaceRestartTask(RestartRaceCallback restartCallback){
		this.restartCallback = restartCallback;
	}
	
	@Override
	public void run() {
		// The connector is looked up by playerSprite and unregistered before its body is passed
		// on. This leaves the sprite free for the move modifier below.
		org.andengine.d.a.a.b_2 physicsConnector = restartCallback.finishLine.race.physicsWorld.c().b(restartCallback.finishLine.race.playerSprite);
		restartCallback.finishLine.race.physicsWorld.b(physicsConnector);
		restartCallback.finishLine.race.physicsWorld.a(physicsConnector.b());
		restartCallback.finishLine.race.localPlayer.setFlippedH(false);
		restartCallback.finishLine.race.idleState = PlayerState.DerechaAndando;
		// Distance to podium4.x - 32, divided by 100 and capped at 2.8. For example, J() 368
		// with target 700 gives 3.0, capped to 2.8.
		float restartDuration = (restartCallback.finishLine.race.podium4.x - 32.0F - restartCallback.finishLine.race.playerSprite.J()) / 100.0F;
		restartDuration = restartDuration > 2.8F ? 2.8F : restartDuration;

		// The move keeps y at the current K(), so only x changes. When the move ends,
		// RestartMoveModifier sets idleState to Parado.
		restartCallback.finishLine.race.playerSprite.a(new RestartMoveModifier(this,restartDuration,restartCallback.finishLine.race.playerSprite.J(),restartCallback.finishLine.race.playerSprite.K(),restartCallback.finishLine.race.podium4.x - 32.0F,restartCallback.finishLine.race.playerSprite.K()));
	}
	
}
