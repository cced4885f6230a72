package com.cylazo.loonyrun.resources;

import com.cylazo.loonyrun.ai.RaceScene;
import com.cylazo.loonyrun.util.Phase;

/**
 * Builds the RaceScene in the start phase and shows it in the end phase.
 */
class MenuLoadTask implements Phase
{
	final MenuLoadCallback owner;
	
	MenuLoadTask(MenuLoadCallback callback)
	{
		this.owner = callback;
	}
	
	@Override
	public void onLoadStart()
	{
		this.owner.owner.raceScene = new RaceScene();
	}
	
	@Override
	public void onLoadEnd()
	{
		// Relies on onLoadStart having assigned raceScene.
		this.owner.owner.setScene(this.owner.owner.raceScene);
	}
}
