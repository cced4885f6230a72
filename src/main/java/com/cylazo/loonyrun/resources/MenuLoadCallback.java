/*
 * Callback that, when fired, hands a new MenuLoadTask, as the only phase, to the execute method of
 * a new PhasedTask.
 */
package com.cylazo.loonyrun.resources;

import com.cylazo.loonyrun.util.PhasedTask;
import com.cylazo.loonyrun.util.Phase;

class MenuLoadCallback implements org.andengine.b.b.d.a_2
{
	final SceneManager owner;
	
	MenuLoadCallback(SceneManager sceneManager)
	{
		this.owner = sceneManager;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler)
	{
		final Phase loadTask = new MenuLoadTask(this);
		(new PhasedTask()).execute(new Phase[]
		{ loadTask });
	}
}
