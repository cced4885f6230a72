/*
 * Same logic as RunSpeedHandler: the sign of speed picks DerechaAndando, IzquierdaAndando or
 * Parado, and setEnabled is called only when speed is nonzero.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

class WalkSpeedHandler implements org.andengine.b.b.d.a_2 {
	private int speed;
	final AiPlayer player;
	
	WalkSpeedHandler(AiPlayer player, int speed) {
		this.player = player;
		this.speed = speed;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		if (speed > 0) {
			player.state = PlayerState.DerechaAndando;
			player.self.setEnabled(true);
		} else if (speed < 0) {
			player.state = PlayerState.IzquierdaAndando;
			player.self.setEnabled(false);
		} else {
			player.state = PlayerState.Parado;
		}
		
		// The body keeps its vertical velocity; for example, speed 2 on velocity (0, 4) gives (2,
		// 4).
		player.body.setLinearVelocity(new Vector2(speed, player.body.getLinearVelocity().y));
	}
}
