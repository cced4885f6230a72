package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.cylazo.loonyrun.NamedRecord;

/**
 * Marks the bomb's NamedRecord selected. explosion1Sound is used only when the bomb is near the
 * player sprite.
 */
class BombEnemyContact implements Runnable {
	final GameContactListener listener;

	private final Fixture fixture;

    BombEnemyContact(GameContactListener listener, Fixture fixture) {
		this.listener = listener;
		this.fixture = fixture;
	}
	
	@Override
	public void run() {
		((NamedRecord)fixture.getBody().getUserData()).setSelected(true);
		// Bomb x is scaled by 32. Example: x 20 gives 640, so a sprite value of 400 is 240 away
		// and under the 300 cutoff.
		if (Math.abs(listener.game.playerSprite.J()-fixture.getBody().getPosition().x*32f) < 300f) {
			listener.game.resourcesManager.explosion1Sound.j();
		}
	}

}
