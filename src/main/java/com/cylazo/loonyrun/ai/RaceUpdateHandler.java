package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/*package*/ class RaceUpdateHandler implements org.andengine.b.b.d.a_2 {

	/**
	 * Frames since the last position sample. It resets to 0 only when a sample is pushed.
	 */
	int frameCounter;
	
	RaceUpdateHandler(RaceScene paramRaceScene) {
		scene = paramRaceScene;
		frameCounter = 0;
	}
	
	final RaceScene scene;
	
	@Override
	public void a(org.andengine.b.b.d.b_2 paramTimerHandler) {
			paramTimerHandler.M();
			if(scene.raceStarted) {
				scene.sendPosition();

			//Actualización de progreso:
				float playerProgress = 200f + (scene.playerSprite.J() / scene.mapWidth) * 400f;
				// Progress maps 0..mapWidth onto x 200..600, so halfway gives 200 + 0.5 × 400 =
				// 400. getSpeed() must be a valid index into playerMarkers.
				scene.playerMarkers[scene.localPlayer.getSpeed()].a(playerProgress, 65);
			}
				
			//Actualización de historial de posiciones del jugador (cada X frames):
				frameCounter++;
				// Samples at most every 20 frames, and only while racing, recording and with a
				// player body. While any condition fails the counter keeps growing, so the first
				// eligible frame samples at once.
				if(frameCounter >= POSITION_HISTORY_SAVE_FRAME_DELAY &&
						!scene.isAirborne() && 
						!scene.localPlayer.isHidden() && 
						scene.playerBody != null && 
						scene.raceStarted && 
						scene.raceRunning) {
					// Each sample also adds one idle step, so the 61 needed for the timeout take
					// at least 61 × 20 = 1220 frames.
					frameCounter = 0;

					scene.vectorPool.push(new Vector2(scene.playerBody.getPosition().x, 
							scene.playerBody.getPosition().y));
					
					//Incrementa la cantidad de inactividad (para retirada por inactividad)
					scene.idleSamples++;
				}
				
			//Aplica movimiento de los sprites seleccionados para distintos efectos:
				if (!scene.platformHighlights.isEmpty()) {
					// Each effect maps to a HashMap whose first key is moved to the effect's
					// position. An empty inner map makes next() throw NoSuchElementException.
					for (org.andengine.c.g.j thisEffect : (Set<org.andengine.c.g.j>) scene.platformHighlights.keySet()) {
						//Posiciona el grupo en la misma posición que el efecto:
						((org.andengine.c.c.a.b_2) ((Map.Entry) ((HashMap) scene.platformHighlights.get(thisEffect)).entrySet().iterator().next()).getKey()).b(thisEffect.J(), thisEffect.K());
					}
				}
				
				// Walking right calls setFlipped(false, false) and walking left setFlipped(true, false). Any
				// other input state flips nothing.
				if (scene.idleState == PlayerState.DerechaAndando) {
					scene.localPlayer.setFlipped(false, false);
				} else if (scene.idleState == PlayerState.IzquierdaAndando) {
					scene.localPlayer.setFlipped(true, false);
				} 

			//Actualiza animación del jugador:
					if(scene.playerDead) {
						// Death takes priority and reapplies its animation on every update. The
						// later branches act only when the state changes.
						scene.localPlayer.vibrate(RaceScene.DEAD_DURATIONS, RaceScene.DEAD_FRAMES[0], RaceScene.DEAD_FRAMES[1], true);
						scene.currentState = PlayerState.Muerto;
					} else if (scene.isAirborne()) {
						// Jumping sets layer 9 on every update without changing the animation.
						scene.localPlayer.resetLayer();
						scene.localPlayer.setLayer(9);
						scene.currentState = PlayerState.Saltando;
					} else if(scene.currentState != PlayerState.Parado && scene.idleState == PlayerState.Parado) {
						scene.currentState = PlayerState.Parado;
						scene.localPlayer.vibrate(RaceScene.IDLE_DURATIONS, RaceScene.IDLE_FRAMES[0], RaceScene.IDLE_FRAMES[1], true);
					} else if(scene.currentState != PlayerState.DerechaAndando && scene.idleState == PlayerState.DerechaAndando) {
						scene.currentState = PlayerState.DerechaAndando;
						scene.localPlayer.vibrate(RaceScene.RUN_DURATIONS, RaceScene.RUN_FRAMES[0], RaceScene.RUN_FRAMES[1], true);
					} else if(scene.currentState != PlayerState.IzquierdaAndando && scene.idleState == PlayerState.IzquierdaAndando) {
						scene.currentState = PlayerState.IzquierdaAndando;
						scene.localPlayer.vibrate(RaceScene.RUN_DURATIONS, RaceScene.RUN_FRAMES[0], RaceScene.RUN_FRAMES[1], true);
					} else if(scene.currentState != PlayerState.Victoria && scene.idleState == PlayerState.Victoria) {
						// Victoria sets layer 20 once, when that state is entered.
						scene.localPlayer.resetLayer();
						scene.currentState = PlayerState.Victoria;
						scene.localPlayer.setLayer(20);
					} 
				
			//Actualización de estado del jugador:
				scene.scheduleBodyRemoval();

			//Control de tiempo de inactividad:
				if(scene.idleSamples >= 61) {

					// A large negative value keeps this branch from scheduling the timeout task
					// again.
					scene.idleSamples = -999999;

					// Abandoning runs in InactivityTimeoutTask through the engine, not inline in
					// this timer callback.
					scene.engine.a(new InactivityTimeoutTask(this));
				}
	}
	/**
	 * Frames between position samples.
	 */
	private static final int POSITION_HISTORY_SAVE_FRAME_DELAY = 20;
}
