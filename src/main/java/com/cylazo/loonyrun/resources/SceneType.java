/*
 * Names four scene kinds: splash, menu, game and loading.
 */
package com.cylazo.loonyrun.resources;

public enum SceneType
{
	SCENE_SPLASH,
	SCENE_MENU,
	SCENE_GAME,
	SCENE_LOADING;
}
