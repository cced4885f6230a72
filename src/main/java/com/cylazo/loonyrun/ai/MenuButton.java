/*
 * Settings button for the main menu. When event.g() holds it calls j on messageSound, hands
 * settingsLayer to scene.scene.a with false, false, true, sends an Acciones/Boton_Menu analytics
 * event and returns true; other events return false.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;

class MenuButton extends org.andengine.c.g.j {
	final MainMenuScene scene;
	
	MenuButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.messageSound.j();
            scene.scene.a(scene.settingsLayer, false, false, true);

			Tracker t = ((Aplicacion) scene.activity.getApplication()).getTracker();

	        t.send(new HitBuilders.EventBuilder()
			            .setCategory("Acciones")
			            .setAction("Boton_Menu")
			            .build()
			        );
	        return true;
        }
        return false;
	}
}
