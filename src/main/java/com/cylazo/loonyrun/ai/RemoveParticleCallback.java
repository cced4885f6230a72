/*
 * Wraps a modifier and a count. Its a(entity) hook sets the race's speedBonus from the local
 * player's state, unlocks the player, and switches off and drops the highlight particles kept for
 * sprite.
 */
package com.cylazo.loonyrun.ai;

import java.util.HashMap;
import java.util.Map;

import org.andengine.c.c_2;
import org.andengine.c.c.g;
import org.andengine.c.g.j;

class RemoveParticleCallback extends org.andengine.c.b.t{

	final RaceScene race;
	private final j sprite;
	
	RemoveParticleCallback(RaceScene race, org.andengine.c.b.p modifier, int count, j sprite){
		super(modifier, count);
		this.race = race;
		this.sprite = sprite;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void a(c_2 entity)
	{
		super.a(entity);
		// isActive() is checked first, so it wins over isSolid(). The result is 5 when active, -2
		// when solid only, and 0 otherwise.
		if (race.localPlayer.isActive()) {
			race.speedBonus = 5;
		} else if (race.localPlayer.isSolid()) {
			race.speedBonus = -2;
		} else {
			race.speedBonus = 0;
		}
		race.localPlayer.setLocked(false);
		sprite.a(org.andengine.f.a.f.a_2.q);

		// Only the first entry of the map stored in platformHighlights for sprite is used.
		g particleSystem = (g) ((Map.Entry) ((HashMap) race.platformHighlights.get(sprite)).entrySet().iterator().next()).getValue();
		particleSystem.b(false);
		race.platformHighlights.remove(sprite);
		// One second later, ParticleDelayCallback queues ParticleHideTask, which calls ap() and
		// h(true) on the system.
		race.engine.a(new org.andengine.b.b.d.b_2(1.0F, new ParticleDelayCallback(this, particleSystem)));
	}
}
