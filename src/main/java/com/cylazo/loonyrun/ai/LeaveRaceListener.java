/*
 * Handles the exit dialog's choice. On yes it plays yesSound, sends an analytics event only
 * outside practice mode, calls abandonRace, loads the menu scene and records a Main_Menu screen
 * view; on no it plays noSound.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders.AppViewBuilder;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.resources.SceneManager;

class LeaveRaceListener implements com.cylazo.loonyrun.ChoiceListener {
    final com.cylazo.loonyrun.ai.RaceScene scene;

    LeaveRaceListener(com.cylazo.loonyrun.ai.RaceScene raceScene) {
        this.scene = raceScene;
    }

    @Override
    public void onChoice(boolean confirmed) {
        if (confirmed) {
            this.scene.resourcesManager.yesSound.j();
            if (!this.scene.practiceMode) {
                ((Aplicacion) this.scene.activity.getApplication()).getTracker().send(new EventBuilder().setCategory("Acciones").setAction("Abandonar_Carrera").build());
            }
            this.scene.abandonRace();
            // After the load, the tracker's screen name is set before the AppViewBuilder hit is
            // sent, so that hit is recorded as Main_Menu.
            SceneManager.getInstance().loadMenuScene(this.scene.engine);
            ((Aplicacion) this.scene.activity.getApplication()).getTracker().setScreenName("Main_Menu");
            ((Aplicacion) this.scene.activity.getApplication()).getTracker().send(new AppViewBuilder().build());
        } else {
            this.scene.resourcesManager.noSound.j();
        }
        // This runs after either choice and moves the dialog to (-1000, -1000).
        this.scene.exitDialog.a(-1000.0f, -1000.0f);
    }
}
