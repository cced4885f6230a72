/*
 * RemoveParticleCallback schedules this timer callback one second after it switches a particle
 * system off with b(false). When fired, it queues ParticleHideTask on the race engine for that
 * system.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c.g;

@SuppressWarnings("rawtypes")
class ParticleDelayCallback implements org.andengine.b.b.d.a_2{
	
	final RemoveParticleCallback parent;
	private final g particleSystem;
	
	ParticleDelayCallback(RemoveParticleCallback parent, g particleSystem){
		this.parent = parent;
		this.particleSystem = particleSystem;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		parent.race.engine.a(new ParticleHideTask(this, particleSystem));
	}
}
