/*
 * Two-tile button that switches the player's Google Analytics opt-out. The tile index u() holds
 * the current state, and each touch passing g() flips it, sets the app-wide opt-out on the tracker
 * and saves the matching flag in GameSettings.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.g.k;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.d.c;
import org.andengine.opengl.e.g;

import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.resources.GameSettings;

//classes button listeners
class AnalyticsOptOutButton extends k{
		final MainMenuScene owner;

		AnalyticsOptOutButton(MainMenuScene owner, float pX, float pY,
				c textureRegion, g pVertexBufferObjectManager) {
			super(pX, pY, textureRegion, pVertexBufferObjectManager);
			this.owner=owner;
		}
		@Override
		public boolean a(a_2 pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.g()) {
				//deshabilitar actividad de analytics para el usuario
				if(u()==0){
					//si el botón indica 0 desactivamos actividad: botón pasa a 1
					j(1);
					// The opt-out flag and the GameSettings analytics flag are always written as
					// opposites, so the saved preference and the tracker stay in step.
					Aplicacion.getGoogleAnalytics().setAppOptOut(true);
					GameSettings.getInstance().setAnalytics(false);
				}else{
					//si el botón indica 1 activamos actividad: botón pasa a 0
					j(0);
					Aplicacion.getGoogleAnalytics().setAppOptOut(false);
					GameSettings.getInstance().setAnalytics(true);
				}
			} else {
				// Only events failing g() return false; every handled touch reaches the return
				// true below.
				return false;
			}
			return true;
		}
	}
