/*
 * Sets an AiPlayer's horizontal motion from a fixed speed. A positive speed gives DerechaAndando
 * with setEnabled(true), a negative one gives IzquierdaAndando with setEnabled(false), and zero
 * gives Parado with setEnabled left as it was.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

class RunSpeedHandler implements org.andengine.b.b.d.a_2 {
	private int speed;
	final AiPlayer player;
	
	RunSpeedHandler(AiPlayer player, int speed) {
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
		
		// Only x is replaced and y is kept; for example, speed -3 on velocity (5, -2) gives (-3,
		// -2).
		player.body.setLinearVelocity(new Vector2(speed, player.body.getLinearVelocity().y));
	}
}
