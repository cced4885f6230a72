/*
 * Opens the Google Play Games achievements screen when a touch passes the event's g() check, after
 * calling the owner's messageSound.j(). The intent comes from the client held by the owner's
 * gamesManager.
 */
package com.cylazo.loonyrun.ai;

import android.content.Intent;

import com.google.android.gms.games.Games;

import org.andengine.c.g.j;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.d.b_2;
import org.andengine.opengl.e.g;

//classes button listeners
class AchievementsButton extends j {
		final MainMenuScene owner;

		AchievementsButton(MainMenuScene owner, float pX, float pY, b_2 pTextureRegion,
				g pVertexBufferObjectManager) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			this.owner=owner;
		}

		@Override
		public boolean a(a_2 pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Only events passing g() act and return true; every other event returns false.
			if (pSceneTouchEvent.g()) {
				owner.resourcesManager.messageSound.j();
				Intent intent = Games.Achievements.getAchievementsIntent(owner.gamesManager.getClient());
				// Started for a result, so the activity gets the outcome back in onActivityResult
				// under this same request code.
				owner.activity.startActivityForResult(intent, 46014);
				return true;
			}
			return false;
		}
	}
