package com.cylazo.loonyrun.resources;

/**
 * Each scene returns one of these from getLayer, and SceneManager switches on it.
 */
public enum SceneType
{
	SCENE_SPLASH,
	SCENE_MENU,
	SCENE_GAME,
	SCENE_LOADING
}
