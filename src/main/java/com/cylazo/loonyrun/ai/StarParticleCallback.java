/*
 * Fires one second after StarExpiredCallback turns a particle system off with b(false). It then
 * queues StarParticleHideTask for that system on the race engine.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c.g;

@SuppressWarnings("rawtypes")
class StarParticleCallback implements org.andengine.b.b.d.a_2{
	
	final StarExpiredCallback parent;
	private final g particleSystem;
	
	StarParticleCallback(StarExpiredCallback parent, g particleSystem){
		this.parent = parent;
		this.particleSystem = particleSystem;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		parent.race.engine.a(new StarParticleHideTask(this, particleSystem));
	}
}
