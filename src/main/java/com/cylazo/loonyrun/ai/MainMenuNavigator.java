/*
 * Choice callback that ignores which answer was chosen. It loads the menu scene through
 * SceneManager with the race scene's engine, then reports a "Main_Menu" screen view to the
 * application's analytics tracker. The screen name is set before the hit is sent, so the hit
 * carries that name.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.ChoiceListener;
import com.cylazo.loonyrun.resources.SceneManager;

/*package*/ class MainMenuNavigator implements ChoiceListener {

	MainMenuNavigator(RaceScene raceScene) {
		scene = raceScene;
	}
	
	@Override
	public void onChoice(boolean arg0) {
		SceneManager.getInstance()
		.loadMenuScene(scene.engine);

		((Aplicacion) scene.activity.getApplication()).getTracker().setScreenName("Main_Menu");
		((Aplicacion) scene.activity.getApplication()).getTracker().send(new HitBuilders.AppViewBuilder().build());
	}
	
	final RaceScene scene;
}
