/*
 * Claims the daily mission reward. When event.g() holds and GameSettings reports a pending retry,
 * it grants the reward once: an analytics event, a c.d.e child on finishRaceText, 250 coins, two
 * snapshot saves, clearing the flag and three achievement increments. missionBadge.e(false) and
 * the true result happen on every g() event, whether or not the flag is set.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.resources.GameSettings;

class MissionCompleteButton extends org.andengine.c.g.j {
	final MainMenuScene scene;
	
	MissionCompleteButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
			if (GameSettings.getInstance().isRetryPending()) {
				scene.resourcesManager.buySound.j();
				Tracker t = ((Aplicacion) scene.activity.getApplication()).getTracker();

		        t.send(new HitBuilders.EventBuilder()
				            .setCategory("Acciones")
				            .setAction("Mision_Cumplida")
				            .build()
				        );

				// The child goes at half of finishRaceText's L() and O(), with L() and 3f as the
				// next arguments; for example, L() = 200 and O() = 40 give 100, 20.
				org.andengine.c.d.e line = new org.andengine.c.d.e(scene.finishRaceText.L()/2f, scene.finishRaceText.O()/2f, scene.finishRaceText.L(), 3f, scene.vertexBufferObjectManager);
				scene.finishRaceText.d(line);

				// refreshMoney and the Snapshot-3 save both run after the increase; for example,
				// 100 coins become 350.
				scene.money.setCoins(scene.money.getCoins() + 250);
				scene.refreshMoney();

				scene.saveSnapshot("Snapshot-3");

				// The flag is cleared before Snapshot-1 is saved, so that save runs with
				// isRetryPending false. Clearing it also stops a second tap from granting the
				// reward again.
				GameSettings.getInstance().setRetryPending(false);
				scene.saveSnapshot("Snapshot-1");
				// This a(-1000, -1000) is called on the button itself, not on a popup.
				a(-1000f, -1000f);
				// Y ejecutamos los achievements de esto
				Games.Achievements.increment(scene.gamesManager.getClient(), scene.activity.getString(R.string.achievement_complete_5_daily_missions), 1);
				Games.Achievements.increment(scene.gamesManager.getClient(), scene.activity.getString(R.string.achievement_complete_25_daily_missions), 1);
				Games.Achievements.increment(scene.gamesManager.getClient(), scene.activity.getString(R.string.achievement_complete_100_daily_missions), 1);
			}
			scene.missionBadge.e(false);
			return true;
		}
        return false;
	}
}
