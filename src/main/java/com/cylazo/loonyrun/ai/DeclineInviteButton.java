/*
 * Handles the decline choice of the invitation popup. When event.g() holds, it calls j on noSound,
 * sends an Acciones/Invitacion_Cancelar analytics event, updates invitePopup and declines the
 * invitation, then returns true; otherwise it returns false.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.cylazo.loonyrun.Aplicacion;

class DeclineInviteButton extends org.andengine.c.g.j {
	final MainMenuScene scene;

	DeclineInviteButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.noSound.j();

			Tracker t = ((Aplicacion) scene.activity.getApplication()).getTracker();

	        t.send(new HitBuilders.EventBuilder()
			            .setCategory("Acciones")
			            .setAction("Invitacion_Cancelar")
			            .build()
			        );

        	scene.invitePopup.a(-1000f, -1000f);
    		// This uses the same invitationId that AcceptInviteButton stores instead. The popup is
    		// updated first, so if declineInvitation throws, the popup has already changed.
    		Games.RealTimeMultiplayer.declineInvitation(scene.gamesManager.getClient(), scene.invitationId);
    		return true;
        }
        return false;
	}
}
