/*
 * Timer callback for another racer. It unlocks the racer and calls a(q) on the racer's sprite. It
 * then switches off that sprite's highlight particle system, removes its entry and schedules
 * StarParticleCallback one second later.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.Character;

import java.util.HashMap;
import java.util.Map;

import org.andengine.c.c.g;
import org.andengine.c.g.j;

class StarExpiredCallback implements org.andengine.b.b.d.a_2{

	final RaceScene race;
	private final Character racer;
	private final j sprite;
	
	StarExpiredCallback(RaceScene race, Character racer, j sprite){
		this.race = race;
		this.racer = racer;
		this.sprite = sprite;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		racer.setLocked(false);
		org.andengine.f.e.a_2.e("Testing", "A otro jugador se le ha terminado la estrella");
		sprite.a(org.andengine.f.a.f.a_2.q);
		
		// Any exception here, such as a sprite with no platformHighlights entry, is only logged.
		// It skips the rest of the block but leaves the racer already unlocked.
		try{
			g particleSystem = (g) ((Map.Entry) ((HashMap) race.platformHighlights.get(sprite)).entrySet().iterator().next()).getValue();
			org.andengine.f.e.a_2.e("Testing", "Y su particleSystem, ¿es null?" + (particleSystem == null));
			particleSystem.b(false);
			race.platformHighlights.remove(sprite);
			race.engine.a(new org.andengine.b.b.d.b_2(1.0F,new StarParticleCallback(this, particleSystem)));
		}catch(Exception e){
			org.andengine.f.e.a_2.e("Testing", e);
		}
	}
}
