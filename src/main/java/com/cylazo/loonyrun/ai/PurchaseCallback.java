/*
 * Integer callback whose a(item) acts only when item is positive. It calls j on buySound, calls
 * refreshMoney, saves Snapshot-3 and sends an In_App_Purchase analytics event. Zero or a negative
 * item does nothing, and a null item throws NullPointerException at intValue().
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;

import java.util.HashMap;
import java.util.Map;

class PurchaseCallback implements org.andengine.f.d.c<Integer> {
	final MainMenuScene scene;
	
	PurchaseCallback(MainMenuScene scene) {
		this.scene = scene;
	}

	@Override
	public void a(Integer item) {
		if (item.intValue() > 0) {
			scene.resourcesManager.buySound.j();
			scene.refreshMoney();
			scene.saveSnapshot("Snapshot-3");
			Map<String,String> params = new HashMap<String, String>();
			params.put("Cantidad", "" + item);
			
			Tracker t = ((Aplicacion) scene.activity.getApplication()).getTracker();

	        // The event value is item itself, under the label Cantidad_Comprada; for example, item
	        // 3 sends value 3.
	        t.send(new HitBuilders.EventBuilder()
				            .setCategory("Acciones")
				            .setAction("In_App_Purchase")
				            .setLabel("Cantidad_Comprada")
				            .setValue(item.intValue())
				            .build()
				        );
		}
	}
}
