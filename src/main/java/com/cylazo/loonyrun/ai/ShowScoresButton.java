/*
 * On a touch passing g(), calls messageSound.j() and posts a ShowScoresTask to the UI thread,
 * which calls the owner's showContactDialog. Other events return false.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.g.j;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.d.b_2;
import org.andengine.opengl.e.g;

class ShowScoresButton extends j {
		final MainMenuScene owner;

		ShowScoresButton(MainMenuScene owner, float pX, float pY, b_2 pTextureRegion,
				g pVertexBufferObjectManager) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			this.owner=owner;
		}
		@Override
		public boolean a(a_2 pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.g()) {
				owner.resourcesManager.messageSound.j();
				owner.activity.runOnUiThread(new ShowScoresTask(this));
				return true;
			} else {
				return false;
			}
		}
	}
