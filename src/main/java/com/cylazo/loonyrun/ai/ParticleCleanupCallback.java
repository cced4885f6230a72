/*
 * When this timer callback fires, it queues ParticleCleanupTask on the race engine for its
 * particle system. That task then calls ap() and h(true) on the system.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c.g;

@SuppressWarnings("rawtypes")
class ParticleCleanupCallback implements org.andengine.b.b.d.a_2{
	
	final RaceScene race;
	private final g particleSystem;
	
	ParticleCleanupCallback(RaceScene race, g particleSystem){
		this.race = race;
		this.particleSystem = particleSystem;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		race.engine.a(new ParticleCleanupTask(this, particleSystem));
	}
}
