/*
 * Calls ap() and then h(true) on the particle system passed in along with its
 * DelayedRemovalListener owner. These are the same two steps as the other hide tasks.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c.g;

@SuppressWarnings("rawtypes")
class HideParticlesTask implements Runnable{

	final DelayedRemovalListener owner;
	private final g particleSystem;
	
	HideParticlesTask(DelayedRemovalListener owner, g particleSystem){
		this.owner = owner;
		this.particleSystem = particleSystem;
	}
	
	@Override
	public void run() {
		particleSystem.ap();
		particleSystem.h(true);
	}
}
