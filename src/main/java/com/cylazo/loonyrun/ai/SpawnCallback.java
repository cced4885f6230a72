/*
 * Callback that, when fired, passes a new SpawnCompleteTask for its sprite to owner.activity.a
 * instead of touching the sprite itself.
 */
package com.cylazo.loonyrun.ai;

class SpawnCallback implements org.andengine.b.b.d.a_2
{
	final RaceScene owner;
	private final org.andengine.c.g.j sprite;
	
	SpawnCallback(RaceScene raceScene, org.andengine.c.g.j sprite)
	{
		this.owner = raceScene;
		this.sprite = sprite;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler)
	{
		this.owner.activity.a(new SpawnCompleteTask(this, this.sprite));
	}
}
