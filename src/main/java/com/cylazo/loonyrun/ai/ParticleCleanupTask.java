/*
 * Calls ap() and then h(true) on one particle system. ParticleCleanupCallback queues this task on
 * the engine when its timer fires.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c.g;

@SuppressWarnings("rawtypes")
class ParticleCleanupTask implements Runnable{

	final ParticleCleanupCallback parent;
	private final g particleSystem;
	
	ParticleCleanupTask(ParticleCleanupCallback parent, g particleSystem){
		this.parent = parent;
		this.particleSystem = particleSystem;
	}
	
	@Override
	public void run() {
		particleSystem.ap();
		particleSystem.h(true);
	}
}
