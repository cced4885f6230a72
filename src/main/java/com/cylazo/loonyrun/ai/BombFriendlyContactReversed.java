/*
 * Runnable built when a "bomba friendly" body is fixture B and fixture A is not "player"; run()
 * selects the bomb's NamedRecord and calls explosion1Sound.j() with no distance check.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.cylazo.loonyrun.NamedRecord;

class BombFriendlyContactReversed implements Runnable {
	final GameContactListener listener;
	private final Fixture fixture;

    BombFriendlyContactReversed(GameContactListener listener, Fixture fixture) {
		this.listener = listener;
		this.fixture = fixture;
	}
	
	@Override
	public void run() {
		((NamedRecord)fixture.getBody().getUserData()).setSelected(true);
		listener.game.resourcesManager.explosion1Sound.j();
	}

}
