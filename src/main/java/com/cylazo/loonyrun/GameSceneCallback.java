/*
 * When its callback method runs, it initializes ResourcesManager from the activity's instance,
 * camera, h and n() values, then has the SceneManager load the splash scene, in that order.
 */
package com.cylazo.loonyrun;

import com.cylazo.loonyrun.resources.ResourcesManager;
import com.cylazo.loonyrun.resources.SceneManager;

class GameSceneCallback implements org.andengine.b.b.d.a_2 {
	final GameActivity activity;
	
	GameSceneCallback(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 pCallback) {
    	ResourcesManager.initialize(activity.instance, activity.camera, activity.h, activity.n());
		SceneManager.getInstance().loadSplash();
	}
	
}
