/*
 * Handles a touch event that passes g(). It passes the scene's shop layer to scene.scene.a and
 * sends one analytics hit through the application's Tracker. It keeps no per-item state, only the
 * scene.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.resources.GameSettings;

import java.util.HashMap;
import java.util.Map;

class BuyCoinsButton extends org.andengine.c.g.j {
    final MainMenuScene scene;

    BuyCoinsButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(x, y, pTextureRegion, vertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Returns true only for events that pass g(); every other event is reported as not
        // handled.
        boolean action = false;
        if(pSceneTouchEvent.g()) {
            scene.resourcesManager.messageSound.j();
            scene.scene.a(scene.shopLayer, false, false, true);
            Map<String, String> eventProperties = new HashMap<String, String>();
            eventProperties.put("Monedas_Antes", "" + GameSettings.getInstance().getPlayerConfig().getCoins());
            eventProperties.put("Diamantes_Antes", "" + GameSettings.getInstance().getPlayerConfig().getGems());
            Tracker trackerAnalytics = ((Aplicacion)scene.activity.getApplication()).getTracker();
            // The hit carries only the category and action strings set here, and each qualifying
            // touch sends exactly one.
            trackerAnalytics.send(new HitBuilders.EventBuilder()
                    .setCategory("Acciones")
                    .setAction("Boton_Buy_Monedas")
                    .build());
            action = true;
        }
        return action;
    }
}
