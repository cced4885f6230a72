/*
 * Race-scene button. It acts only while its aE() value equals "clickable", the player is alive and
 * the event passes f(). It then triggers playSound, clears itemPending, calls a(855f, 165f) and
 * a("") on itself, highlights the local player, broadcasts 'e', sets speedBonus to 3 and locks the
 * local player.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.g.j;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.d.b_2;
import org.andengine.opengl.e.g;

class PlayButton2 extends j {
		final RaceScene owner;

		PlayButton2(RaceScene owner, float pX, float pY, b_2 textureRegion,
				g vertexBufferObjectManager) {
			super(pX, pY, textureRegion, vertexBufferObjectManager);
			this.owner=owner;
		}

		@Override
		public boolean a(a_2 pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (aE().equals("clickable") && !owner.playerDead && pSceneTouchEvent.f()) {
				// An entry for the player's sprite in platformHighlights makes this return false
				// before anything below runs.
				if (owner.platformHighlights.containsKey(owner.playerSprite))
					return false;
				owner.resourcesManager.playSound.j();
				owner.itemPending = false;
				a(855f, 165f);
				a("");
				owner.highlightLocalPlayer();
				owner.broadcast('e', 0, 0f, 0f);
				owner.speedBonus = 3;
				owner.localPlayer.setLocked(true);
			}
			// All other paths, including failed conditions, return true.
			return true;
		}
	}
