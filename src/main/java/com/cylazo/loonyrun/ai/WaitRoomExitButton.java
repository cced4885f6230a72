/*
 * Sprite button on the waiting room. For a touch event where g() is true, it calls j() on noSound
 * and logs the press. It then sends an "Acciones" / "Abandonar_SalaDeEspera" event to the
 * analytics tracker, calls onBackKeyPressed and then RoomExitHook.notifyExit, and returns true.
 * Any other event returns false without side effects.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.cylazo.loonyrun.Aplicacion;

/*package*/ class WaitRoomExitButton extends org.andengine.c.g.j {
	
	WaitRoomExitButton(RaceScene raceScene, float pX, float pY,
			org.andengine.opengl.d.d.b_2 textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
		super(pX, pY, textureRegion, vertexBufferObjectManager);
		scene = raceScene;
	}

	final RaceScene scene;
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {

			scene.resourcesManager.noSound.j();
			
			org.andengine.f.e.a_2.e("Testing",
					"Botón de CERRAR sala de espera presionado");

			((Aplicacion) scene.activity.getApplication())
					.getTracker()
					.send(new HitBuilders.EventBuilder()
							.setCategory("Acciones").setAction("Abandonar_SalaDeEspera")
							.build());

			// The tracker event is sent before onBackKeyPressed and notifyExit, so it is recorded
			// even if either of them throws.
			scene.onBackKeyPressed();

			// Runs after onBackKeyPressed, so it is skipped if that call throws.
			com.external.RoomExitHook.notifyExit();

			return true;
		}
		return false;
	}
}
