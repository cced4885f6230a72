/*
 * Handles the accept choice of the main menu's invitation popup. a(...) acts only when event.g()
 * is true, using the scene's yesSound, analytics tracker, invitePopup and invitationId, and then
 * returns true; any other event returns false and changes nothing.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.resources.GameSettings;

class AcceptInviteButton extends org.andengine.c.g.j {
	final MainMenuScene scene;

	AcceptInviteButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.yesSound.j();

			Tracker t = ((Aplicacion) scene.activity.getApplication()).getTracker();

	        t.send(new HitBuilders.EventBuilder()
			            .setCategory("Acciones")
			            .setAction("Invitacion_Aceptar")
			            .build()
			        );

        	scene.invitePopup.a(-1000f, -1000f);
        	// invitationId is stored as the pending message before enterGame runs, so it is
        	// already set in the GameSettings singleton during that call.
        	GameSettings.getInstance().setPendingMessage(scene.invitationId);
        	scene.enterGame();
    		return true;
        }
        return false;
	}
}
