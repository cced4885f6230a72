/*
 * Starts a purchase of diamond pack 2 on a touch passing g(). After messageSound.j() it calls
 * startPurchase with true, the number 2 and the scene given at construction.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.g.j;
import org.andengine.f.d.c;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.d.b_2;
import org.andengine.opengl.e.g;

//classes button listeners
class ModeTwoButton extends j{
		//main menu modes
		final MainMenuScene owner;
		//callback que recibe las monedas/diamantes de startPurchase
		private final c scene;

		ModeTwoButton(MainMenuScene owner, float pX, float pY,
				b_2 pTextureRegion, g pVertexBufferObjectManager, c scene) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			this.owner=owner;
			this.scene=scene;
		}

		@Override
		public boolean a(a_2 pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Only the g() case starts a purchase and returns true; all other events return false
			// and start nothing.
			if (pSceneTouchEvent.g()) {
				owner.resourcesManager.messageSound.j();
				owner.activity.startPurchase(true, 2, scene);//diamond pack 2
				return true;
			}
			return false;
		}
	}
