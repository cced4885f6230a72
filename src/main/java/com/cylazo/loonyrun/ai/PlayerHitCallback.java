/*
 * Callback that, when fired, calls centerOnScreen on the stored Character profile and then b(1.0F)
 * on the stored sprite.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.Character;

class PlayerHitCallback implements org.andengine.b.b.d.a_2 {

	final RaceScene owner;
	private final Character profile;
	private final org.andengine.c.g.j sprite;

	PlayerHitCallback(RaceScene raceScene, Character profile, org.andengine.c.g.j sprite) {
		this.owner = raceScene;
		this.profile = profile;
		this.sprite = sprite;
	}

	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		this.profile.centerOnScreen();
		sprite.b(1.0F);
	}
}
