/*
 * Sends the player to this app's store listing and records an analytics event. The package name is
 * read from the activity at runtime. The market scheme is tried first. If no app handles it, the
 * ActivityNotFoundException leads to a web link for the same listing. An
 * Acciones/Boton_Puntuar_APP event then goes to the application's Tracker, and the method returns
 * true. Events failing g() return false without doing anything.
 */
package com.cylazo.loonyrun.ai;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;

import org.andengine.c.g.j;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.d.b_2;
import org.andengine.opengl.e.g;

import java.util.HashMap;
import java.util.Map;

//classes button listeners
class RateAppButton extends j {
		final MainMenuScene owner;

		RateAppButton(MainMenuScene owner, float pX, float pY, b_2 pTextureRegion,
				g pVertexBufferObjectManager) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			this.owner=owner;
		}

		@Override
		public boolean a(a_2 pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.g()) {
				owner.resourcesManager.messageSound.j();
				final String packageName = owner.activity.getPackageName();
				try {
		            owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)));
		        } catch (ActivityNotFoundException anfe) {
		            owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packageName)));
		        }
				Map<String,String> params  = new HashMap<String,String>();
				params.put("ELO",""+owner.elo.getElo());
				Aplicacion application = (Aplicacion) owner.activity.getApplication();
				// The cast needs the activity's application to be an Aplicacion, which supplies
				// the tracker.
				Tracker t = application.getTracker();
				// Build and send an Event.
				t.send(new HitBuilders.EventBuilder()
				.setCategory("Acciones")
				.setAction("Boton_Puntuar_APP")
				.build());
	            return true;
			}
			return false;
		}
	}
