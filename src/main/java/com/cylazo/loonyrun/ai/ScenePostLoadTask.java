/*
 * Runnable that calls m() on swordSound, broadcasts 'n' with a zero id and zero offsets, then
 * calls ap(), e(false) and h(true) on the held sprite.
 */
package com.cylazo.loonyrun.ai;

class ScenePostLoadTask implements Runnable
{
	final ScheduleRemovalTask owner;
	private final org.andengine.c.g.j sprite;
	
	ScenePostLoadTask(ScheduleRemovalTask removalTask, org.andengine.c.g.j sprite)
	{
		this.owner = removalTask;
		this.sprite = sprite;
	}
	
	@Override
	public void run()
	{
		this.owner.scene.resourcesManager.swordSound.m();
		this.owner.scene.broadcast('n', 0, 0.0F, 0.0F);
		this.sprite.ap();
		this.sprite.e(false);
		this.sprite.h(true);
	}
}
