/*
 * On a touch passing g(), calls messageSound.j(), hands a ShareAppTask to the UI thread and sends
 * an Acciones/Boton_Compartir_APP event to the application's Tracker. Other events return false.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;

import org.andengine.c.g.j;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.d.b_2;
import org.andengine.opengl.e.g;

//classes button listeners
class ShareAppButton extends j {
		final MainMenuScene owner;

		ShareAppButton(MainMenuScene owner, float pX, float pY, b_2 pTextureRegion,
				g pVertexBufferObjectManager) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			this.owner=owner;
		}
		@Override
		public boolean a(a_2 pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.g()) {
				owner.resourcesManager.messageSound.j();
				// runOnUiThread runs the task at once when already on the Android main thread, and
				// otherwise queues it there.
				owner.activity.runOnUiThread(new ShareAppTask(this));
				Aplicacion application = (Aplicacion) owner.activity.getApplication();
				Tracker t = application.getTracker();
				// Build and send an Event.
				t.send(new HitBuilders.EventBuilder()
				.setCategory("Acciones")
				.setAction("Boton_Compartir_APP")
				.build());
				return true;
			} else {
				return false;
			}
		}
	}
