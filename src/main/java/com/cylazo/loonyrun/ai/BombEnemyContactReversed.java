/*
 * Runnable built when a "bomba enemy" body is fixture B; run() selects its NamedRecord and, when
 * body x times 32 lies within 300 of playerSprite.J(), calls explosion1Sound.j().
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.cylazo.loonyrun.NamedRecord;

class BombEnemyContactReversed implements Runnable {
	final GameContactListener listener;
	private final Fixture fixture;

    BombEnemyContactReversed(GameContactListener listener, Fixture fixture) {
		this.listener = listener;
		this.fixture = fixture;
	}
	
	@Override
	public void run() {
		((NamedRecord)fixture.getBody().getUserData()).setSelected(true);
		if (Math.abs(listener.game.playerSprite.J()-fixture.getBody().getPosition().x*32f) < 300f) {
			listener.game.resourcesManager.explosion1Sound.j();
		}
	}

}
