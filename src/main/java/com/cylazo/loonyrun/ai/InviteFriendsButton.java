/*
 * Handles a touch event that passes g() by starting the Play Games real-time multiplayer opponent
 * picker for one to three opponents. Right after the launch it stores the player's rank save,
 * records lastElo, saves the worn clothes and stores the player profile in GameSettings. It then
 * sends an analytics hit.
 */
package com.cylazo.loonyrun.ai;

import android.content.Intent;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.resources.GameSettings;

class InviteFriendsButton extends org.andengine.c.g.j {
    final MainMenuScene scene;

    InviteFriendsButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(x, y, pTextureRegion, vertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean action = false;
        if(pSceneTouchEvent.g()) {
            org.andengine.f.e.a_2.c("Testing", "Tocado el botón de invitar amigos");
            Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent( scene.gamesManager.getClient(), 1, 3);
            // The picker's result comes back to the activity tagged with request code 23456. The
            // saves below run immediately after the launch and do not wait for that result.
            scene.activity.startActivityForResult(intent, 23456);
            GameSettings.getInstance().setRankSave(scene.elo);
            // lastElo takes the rating at the moment of inviting, after the same rank save has
            // been stored in GameSettings.
            scene.lastElo = scene.elo.getElo();
            scene.saveWornClothes();
            GameSettings.getInstance().setPlayerProfile(scene.player);

            Tracker trackerAnalytics = ((Aplicacion)scene.activity.getApplication()).getTracker();
            trackerAnalytics.send(new HitBuilders.EventBuilder()
                    .setCategory("Acciones")
                    .setAction("Invitar_Amigos")
                    .build());
            action = true;
        }
        return action;
    }
}
