/*
 * Callback that shows the main menu. It creates a MainMenuScene only when SceneManager has none,
 * sets that scene as current, and then calls checkMissionCompleted on it.
 */
package com.cylazo.loonyrun.resources;

import com.cylazo.loonyrun.ai.MainMenuScene;

class MenuLoadEndCallback implements org.andengine.b.b.d.a_2
{
	final SceneManager owner;
	
	MenuLoadEndCallback(SceneManager sceneManager)
	{
		this.owner = sceneManager;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler)
	{
		if (this.owner.menuScene == null)
		{
			this.owner.menuScene = new MainMenuScene();
		}
		
		this.owner.setScene(this.owner.menuScene);
		this.owner.menuScene.checkMissionCompleted();
		org.andengine.f.e.a_2.e("Testing", "loadMenuScene end");
	}
}
