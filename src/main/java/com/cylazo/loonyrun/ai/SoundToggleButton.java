/*
 * Two-tile toggle for the music setting. Each touch passing g() flips the tile and stores tile 0
 * as music on in GameSettings; the resource manager is not changed.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.g.k;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.d.c;
import org.andengine.opengl.e.g;

import com.cylazo.loonyrun.resources.GameSettings;

//classes button listeners
class SoundToggleButton extends k{
		final MainMenuScene owner;

		SoundToggleButton(MainMenuScene owner, float pX, float pY,
				c textureRegion, g pVertexBufferObjectManager) {
			super(pX, pY, textureRegion, pVertexBufferObjectManager);
			this.owner=owner;
		}
		@Override
		public boolean a(a_2 pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.g()) {
				owner.resourcesManager.messageSound.j();
				//Toggle the current tile ((currentTileIndex +1) % 2)
				j(((u()+1) % 2));
				// Example: tile 0 becomes 1, giving setMusic(false); tile 1 becomes 0, giving
				// setMusic(true).
				GameSettings.getInstance().setMusic((u()==0));
			}
			// Returns true for every event, including ones failing g().
			return true;
		}
	}
