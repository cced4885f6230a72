/*
 * BaseScene shown while loading. init calls a(...) with a new b_2 built from three float
 * components, then adds a b_2 text at 400, 240 in titleFont holding the loading string;
 * getSceneType reports SCENE_LOADING.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.scene.BaseScene;
import com.cylazo.loonyrun.resources.SceneType;

public class LoadingScene extends BaseScene {

	/**
	 * All content is built here; onBackKeyPressed and onDispose do nothing.
	 */
	@Override
	public void init() {
		this.a(new org.andengine.c.e.a.b_2(0.078431375f, 0.4117647f, 0.8666667f));
		org.andengine.c.h.b_2 text = new org.andengine.c.h.b_2(400.0f, 240.0f, resourcesManager.titleFont, activity.getString(R.string.loading), vertexBufferObjectManager);
		d(text);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public void onDispose() {
		
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_LOADING;
	}
	
}
