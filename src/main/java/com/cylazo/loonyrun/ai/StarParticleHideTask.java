/*
 * Last step after StarExpiredCallback: calls ap() and then h(true) on the particle system passed
 * along by StarParticleCallback.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c.g;

@SuppressWarnings("rawtypes")
class StarParticleHideTask implements Runnable{
	
	final StarParticleCallback parent;
	private final g particleSystem;
	
	StarParticleHideTask(StarParticleCallback parent, g particleSystem){
		this.parent = parent;
		this.particleSystem = particleSystem;
	}
	

	@Override
	public void run() {
		particleSystem.ap();
		particleSystem.h(true);
	}
}
