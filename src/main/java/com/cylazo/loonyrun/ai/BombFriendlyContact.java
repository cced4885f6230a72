package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.cylazo.loonyrun.NamedRecord;

/**
 * Marks the bomb's NamedRecord selected. explosion1Sound is used on every hit, with no distance
 * check.
 */
class BombFriendlyContact implements Runnable {
	final GameContactListener listener;

	private final Fixture fixture;
	BombFriendlyContact(GameContactListener listener, Fixture fixture) {
		this.listener = listener;
		this.fixture = fixture;
	}
	
	@Override
	public void run() {
		((NamedRecord)fixture.getBody().getUserData()).setSelected(true);
		listener.game.resourcesManager.explosion1Sound.j();
	}

}
