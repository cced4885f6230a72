/*
 * Play button for the main menu. a(...) applies a_2.t when event.f() is true and a_2.q when h() or
 * g() is true. Only g() also calls j on playSound, calls enterGame, sends an Acciones/Boton_Jugar
 * analytics event and returns true; f() and h() still return false.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;

class PlayButton extends org.andengine.c.g.j {
	final MainMenuScene scene;
	
	PlayButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
		if (event.f()) {
			a(org.andengine.f.a.f.a_2.t);
			org.andengine.f.e.a_2.e("Testing", "Botón Jugar presionado");
		}
		
		if (event.h()) {
			a(org.andengine.f.a.f.a_2.q);
		}
		
        if (event.g()) {
        	scene.resourcesManager.playSound.j();
			a(org.andengine.f.a.f.a_2.q);
    		org.andengine.f.e.a_2.e("Testing", "Botón Jugar soltado");
            // enterGame runs before the analytics event, so if it throws, Boton_Jugar is not
            // tracked.
            scene.enterGame();

			Tracker t = ((Aplicacion) scene.activity.getApplication()).getTracker();

	        t.send(new HitBuilders.EventBuilder()
			            .setCategory("Acciones")
			            .setAction("Boton_Jugar")
			            .build()
			        );

            return true;
        }
        return false;
	}
}
