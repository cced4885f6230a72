package com.cylazo.loonyrun.resources;

import com.cylazo.loonyrun.util.PhasedTask;
import com.cylazo.loonyrun.util.Phase;

/**
 * Timer callback that runs a single GameLoadTask through PhasedTask.
 */
class GameLoadCallback implements org.andengine.b.b.d.a_2
{
	final SceneManager owner;
	
	GameLoadCallback(SceneManager sceneManager)
	{
		this.owner = sceneManager;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler)
	{
		final Phase loadTask = new GameLoadTask(this);
		(new PhasedTask()).execute(new Phase[]
		{ loadTask });
	}
}
