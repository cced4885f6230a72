/*
 * Builds the splash screen from a background, a SpinnerSprite and a localized loading label, each
 * placed at fixed coordinates. Pressing back does nothing. Disposal posts a SplashLoadRunnable
 * through the activity.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.scene.BaseScene;
import com.cylazo.loonyrun.resources.SceneType;

public class SplashScene extends BaseScene {
	org.andengine.c.g.j spinner;
	org.andengine.c.g.j background;
	org.andengine.c.h.b_2 loadingLabel;
	
	@Override
	public void init() {
		// All three child fields are set only in init, and SplashLoadRunnable uses them, so init
		// has to run before onDispose.
		a(new org.andengine.c.e.a.b_2(0, 0, 0));
		background = new org.andengine.c.g.j(0, 0, resourcesManager.splashRegion, vertexBufferObjectManager);
		spinner = new SpinnerSprite(this,0, 0, resourcesManager.coverRegion, vertexBufferObjectManager);
		background.p(1.5f);
		background.a(400f, 240f);
		spinner.p(0.75f);
		spinner.a(689f, 67f);
		loadingLabel = new org.andengine.c.h.b_2(400, 90, resourcesManager.titleFont, activity.getString(R.string.loading), vertexBufferObjectManager);
		d(background);
		d(spinner);
		d(loadingLabel);
		
	}

	@Override
	public void onBackKeyPressed() {
		
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void onDispose() {
		activity.a(new SplashLoadRunnable(this));
	}
	
}
