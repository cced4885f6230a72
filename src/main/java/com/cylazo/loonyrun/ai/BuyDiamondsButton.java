/*
 * Opens the shop layer from the main menu and records the tap with Google Analytics. a(...) acts
 * only when event.g() is true: it calls j on messageSound, hands shopLayer to the scene, sends an
 * event, and returns true. Any other event returns false.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.resources.GameSettings;

import java.util.HashMap;
import java.util.Map;

class BuyDiamondsButton extends org.andengine.c.g.j {
	final MainMenuScene scene;
	
	BuyDiamondsButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.messageSound.j();
            // scene.scene is the scene object held by MainMenuScene, not MainMenuScene itself.
            // shopLayer goes through its a(...) with false, false, true, the same call MenuButton
            // makes with settingsLayer.
            scene.scene.a(scene.shopLayer, false, false, true);

            Map<String,String> params = new HashMap<String, String>();
    		params.put("Monedas_Antes", "" + GameSettings.getInstance().getPlayerConfig().getCoins());
    		params.put("Diamantes_Antes", "" + GameSettings.getInstance().getPlayerConfig().getGems());
			
			// getApplication() must return an Aplicacion, or this cast throws ClassCastException
			// before the event is sent.
			Tracker t = ((Aplicacion) scene.activity.getApplication()).getTracker();

	        t.send(new HitBuilders.EventBuilder()
	            .setCategory("Acciones")
	            .setAction("Boton_Buy_Diamantes")
	            .build()
	        );
			
            return true;
        }
        return false;
	}
}
