/*
 * Singleton that owns the splash, menu, game and loading scenes, and tracks which one is current
 * on the engine. setScene hands a scene to the engine and copies its getSceneType, which
 * disposeCurrentScene and switchTo later use. Loading switches dispose the current scene, show
 * loadingScene, and then give the engine a b_2 built with 0.1f and a menu-loading callback. The
 * engine reference is read from ResourcesManager, and getInstance reads it again while it is still
 * null.
 */
package com.cylazo.loonyrun.resources;

import com.cylazo.loonyrun.ai.MainMenuScene;
import com.cylazo.loonyrun.ai.RaceScene;
import com.cylazo.loonyrun.ai.SplashScene;
import com.cylazo.loonyrun.scene.BaseScene;
import com.cylazo.loonyrun.util.PhasedTask;

import org.andengine.b.a_2;
import org.andengine.b.b.d.b_2;
import org.andengine.e.c;

public class SceneManager {

	// ---------------------------------------------
	// SCENES
	// ---------------------------------------------

	private BaseScene splashScene;
	/**
	 * Package-private, so other classes of this package can assign these scenes.
	 */
	MainMenuScene menuScene;
	RaceScene gameScene;
	BaseScene loadingScene;
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * Read when the class is initialised. getInstance repeats the lookup while this is still null.
	 */
	private static a_2 engine = ResourcesManager.getInstance().engine;

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;

	// -------------------------------------------------------------
	// METHODS
	// -------------------------------------------------------------	   
	
	public void setScene(BaseScene scene) {
		// These checks only log; engine.a(scene) is still called afterwards.
		if (engine==null) 	org.andengine.f.e.a_2.g("Testing", "engine es null!");
		if (scene==null) 	org.andengine.f.e.a_2.g("Testing", "La escena es null!");
		engine.a(scene);
		currentScene = scene;
		// The type comes from the scene itself, so disposeCurrentScene acts on whatever scene was
		// set last.
		currentSceneType = scene.getSceneType();
	}

	public void switchTo(SceneType sceneType) {
		switch (sceneType) {
			case SCENE_SPLASH:
				setScene(splashScene);
				break;
			case SCENE_MENU:
				// The splash is disposed before the menu is shown. disposeSplash ends the process
				// if the splash is already gone.
				disposeSplash();
				setScene(menuScene);
				break;
			case SCENE_GAME:
				setScene(gameScene);
				break;
			case SCENE_LOADING:
				setScene(loadingScene);
				break;
			default:
				// Any type without its own case falls back to the menu scene.
				setScene(menuScene);
		}
	}

	// -------------------------------------------------------------
	// Splash Scene
	// -------------------------------------------------------------

	public void loadSplash() {
		MenuSceneLoader loader = new MenuSceneLoader(this);
		new PhasedTask().execute(new com.cylazo.loonyrun.util.Phase[] { loader });
	}

	/**
	 * Sets currentScene but not currentSceneType, which keeps its initial SCENE_SPLASH value.
	 */
	public void startSplash(c owner) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		owner.a(splashScene);
	}

	private void disposeSplash() {
		ResourcesManager.getInstance().unloadSplashScreen();
		if (splashScene != null) {
			org.andengine.f.e.a_2.c("Testing", "disposing Splash Scene");
			splashScene.onDispose();
		} else {
			org.andengine.f.e.a_2.g("Testing", "No se ha podido hacer dispose en la Splash Scene");
			// Exits the process with status 1 when there is no splash scene to dispose.
			System.exit(1);

		}
		splashScene = null;
	}

	public void switchToLoading(a_2 engine) {
		// Disposes the current scene before loadingScene replaces it. The menu callback is given
		// to the engine only after loadingScene is set.
		disposeCurrentScene();
		setScene(loadingScene);
		engine.a(new b_2(0.1f, new MenuLoadCallback(this)));
	}

	public void loadMenuScene(a_2 engine) {
		org.andengine.f.e.a_2.e("Testing", "loadMenuScene start");
		disposeCurrentScene();
		// Passes 400, 240 to the camera before the loading scene is shown.
		ResourcesManager.getInstance().camera.a(400.0f, 240.0f);
		setScene(loadingScene);
		engine.a(new b_2(0.1f, new MenuLoadEndCallback(this)));
	}

	// -------------------------------------------------------------
	// GETTER & SETTER
	// -------------------------------------------------------------

	public void disposeCurrentScene() {
		// Splash and game scenes are disposed and their references cleared. The menu scene is
		// disposed but kept, and the loading scene and other types are left alone.
		switch (currentSceneType) {
			case SCENE_SPLASH:
				ResourcesManager.getInstance().unloadSplashScreen();
				splashScene.onDispose();
				splashScene = null;
				break;
			case SCENE_MENU:
				menuScene.onDispose();
				break;
			case SCENE_GAME:
				gameScene.onDispose();
				gameScene = null;
				break;
			default:
				break;
		}
	}

	public static SceneManager getInstance() {
		// Repeats the engine lookup on each call until ResourcesManager provides a non-null
		// engine.
		if (engine==null) {
			engine = ResourcesManager.getInstance().engine;
		}
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void notifyMenuSignedIn() {
		if (menuScene != null) {
			menuScene.onSignInSucceeded();
		}
	}
	
	public void stopGame() {
		if (gameScene != null) {
			gameScene.onStop();
		}
	}
	
	public void resumeMenu() {
		if (menuScene != null) {
			menuScene.refreshSelectedCharacter();
		}
	}


}
