/*
 * Button on the race results panel that leaves the race. When pSceneTouchEvent.g() is true, it
 * plays messageSound, calls abandonRace, loads the menu scene and sends a Main_Menu screen view to
 * the analytics tracker. The race is reached through RaceFinishHandler's owner.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.resources.SceneManager;

class ExitButton extends org.andengine.c.g.j {
    final RaceFinishHandler owner;

    ExitButton(RaceFinishHandler owner, float pX, float pY, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
        super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
        this.owner = owner;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Returning true marks the touch as handled; any event for which g() is false returns
        // false.
        if (pSceneTouchEvent.g()) {
            this.owner.owner.race.resourcesManager.messageSound.j();
            this.owner.owner.race.abandonRace();
            // The screen name is set on the tracker before the view hit is sent, so the hit is
            // reported under Main_Menu.
            SceneManager.getInstance().loadMenuScene(this.owner.owner.race.engine);
            ((Aplicacion) this.owner.owner.race.activity.getApplication()).getTracker().setScreenName("Main_Menu");
            ((Aplicacion) this.owner.owner.race.activity.getApplication()).getTracker().send(new HitBuilders.AppViewBuilder().build());
            return true;
        }
        return false;
    }
}
