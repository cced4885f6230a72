/*
 * Runnable, created by SpawnCallback, that calls ap(), e(false) and h(true) on its sprite in that
 * order.
 */
package com.cylazo.loonyrun.ai;

class SpawnCompleteTask implements Runnable
{
	final SpawnCallback owner;
	private final org.andengine.c.g.j sprite;
	
	SpawnCompleteTask(SpawnCallback callback, org.andengine.c.g.j sprite)
	{
		this.owner = callback;
		this.sprite = sprite;
	}
	
	@Override
	public void run()
	{
		this.sprite.ap();
		this.sprite.e(false);
		this.sprite.h(true);
	}
}
