/*
 * Last step of RemoveParticleCallback's chain: calls ap() and then h(true) on the particle system
 * handed over by ParticleDelayCallback.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c.g;

@SuppressWarnings("rawtypes")
class ParticleHideTask implements Runnable{
	
	final ParticleDelayCallback parent;
	private final g particleSystem;
	
	ParticleHideTask(ParticleDelayCallback parent, g particleSystem){
		this.parent = parent;
		this.particleSystem = particleSystem;
	}
	
	@Override
	public void run() {
		particleSystem.ap();
		particleSystem.h(true);
	}
}
