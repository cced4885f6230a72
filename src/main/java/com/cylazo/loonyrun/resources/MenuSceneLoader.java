/*
 * Phase that prepares the menu. In prepare it loads menu and then game resources, calls
 * Wardrobe.getInstance with the activity, and creates the menu and loading scenes in the scene
 * manager. Its finish calls onResourcesLoaded on that new menu scene.
 */
package com.cylazo.loonyrun.resources;

import com.cylazo.loonyrun.Wardrobe;
import com.cylazo.loonyrun.ai.LoadingScene;
import com.cylazo.loonyrun.ai.MainMenuScene;
import com.cylazo.loonyrun.util.Phase;

class MenuSceneLoader implements Phase
{
	final SceneManager owner;
	
	MenuSceneLoader(SceneManager sceneManager)
	{
		this.owner = sceneManager;
	}
	
	@Override
	public void prepare()
	{
		org.andengine.f.e.a_2.c("Testing", "Creando la escena MENÚ (menuScene)");
		ResourcesManager.getInstance().loadMenuResources();
		ResourcesManager.getInstance().loadGameResources();
		// Only the call's effects matter here; the returned Wardrobe is not kept.
		Wardrobe.getInstance(ResourcesManager.getInstance().activity);
		this.owner.menuScene = new MainMenuScene();
		this.owner.loadingScene = new LoadingScene();
	}

	@Override
	public void finish()
	{
		org.andengine.f.e.a_2.c("Testing", "Escena MENÚ (menuScene) creada");
		// Relies on prepare having assigned menuScene.
		this.owner.menuScene.onResourcesLoaded();
	}
}
