/*
 * Help button for the main menu. Only when event.g() is true does it call j on messageSound, start
 * HelpActivity with an explicit Intent, send an Acciones/Boton_Ayuda analytics event and return
 * true; every other event returns false.
 */
package com.cylazo.loonyrun.ai;

import android.content.Intent;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.HelpActivity;

class HelpButton extends org.andengine.c.g.j {
	final MainMenuScene scene;
	
	HelpButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.messageSound.j();
    		// Aparece la ayuda en forma de intent
			Intent explicitIntent = new Intent(scene.activity, HelpActivity.class);
			// The tracker event is sent only after startActivity returns, so an exception thrown
			// here skips it.
			scene.activity.startActivity(explicitIntent);

			Tracker t = ((Aplicacion) scene.activity.getApplication()).getTracker();

	        t.send(new HitBuilders.EventBuilder()
			            .setCategory("Acciones")
			            .setAction("Boton_Ayuda")
			            .build()
			        );
	        return true;
        }
        return false;
	}
}
