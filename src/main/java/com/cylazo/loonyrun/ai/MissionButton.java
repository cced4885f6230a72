/*
 * Mission button for the main menu. Only when event.g() is true does it call j on messageSound,
 * call achievementPopup.a(400, 240), send an Acciones/Boton_Mision analytics event and return
 * true; otherwise it returns false.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;

class MissionButton extends org.andengine.c.g.j {
	final MainMenuScene scene;
	
	MissionButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.messageSound.j();
    		scene.achievementPopup.a(400f, 240f);

			Tracker t = ((Aplicacion) scene.activity.getApplication()).getTracker();

	        t.send(new HitBuilders.EventBuilder()
			            .setCategory("Acciones")
			            .setAction("Boton_Mision")
			            .build()
			        );
            return true;
        }
        return false;
	}
}
