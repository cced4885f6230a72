/*
 * Phase whose prepare builds a new RaceScene into the scene manager's gameScene and whose finish
 * makes the manager switch to it.
 */
package com.cylazo.loonyrun.resources;

import com.cylazo.loonyrun.ai.RaceScene;
import com.cylazo.loonyrun.util.Phase;

class MenuLoadTask implements Phase
{
	final MenuLoadCallback owner;
	
	MenuLoadTask(MenuLoadCallback callback)
	{
		this.owner = callback;
	}
	
	@Override
	public void prepare()
	{
		this.owner.owner.gameScene = new RaceScene();
	}
	
	@Override
	public void finish()
	{
		// Relies on prepare having assigned gameScene.
		this.owner.owner.setScene(this.owner.owner.gameScene);
	}
}
