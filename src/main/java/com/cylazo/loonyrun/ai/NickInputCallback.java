/*
 * Checks a nickname entered in the nick dialog. Fewer than 3 characters (for example "ab") brings
 * a long Toast and shows nicknameDialog again; otherwise (for example "abc") the nick goes to
 * GameSettings, is logged, and gamesManager.connect() runs. A null nick throws
 * NullPointerException at length().
 */
package com.cylazo.loonyrun.ai;

import android.widget.Toast;

import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.util.NickInputListener;

class NickInputCallback implements NickInputListener {
	final MainMenuScene scene;
	
	NickInputCallback(MainMenuScene scene) {
		this.scene = scene;
	}

	@Override
	public void onNickEntered(String nick) {
		if (nick.length() < 3) {
			Toast.makeText(scene.activity, scene.activity.getString(R.string.your_nick_must), Toast.LENGTH_LONG).show();
			scene.nicknameDialog.show();
		}
		else {
			GameSettings.getInstance().setNickTag(nick);
			org.andengine.f.e.a_2.e("Testing", "Tu nuevo nick es " + nick);
			scene.gamesManager.connect();
		}
	}
}
