/*
 * Runs on its own thread and checks the scene's loadedCount every 200 milliseconds until it
 * reaches five. It then switches to the scene's type, points Play Games popups at the activity's
 * decor view and checks for a pending invitation.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.games.Games;
import com.cylazo.loonyrun.resources.SceneManager;

class SlotsWaitRunnable implements Runnable {
    final LoadPurchasesTask task;

    SlotsWaitRunnable(LoadPurchasesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The loader tasks increment loadedCount on other threads. An interruption is only logged,
        // and polling goes on.
        while(task.scene.loadedCount < 5) {
            try {
                synchronized(this) {
                    wait(200);
                }
            } catch (InterruptedException e1) {
                org.andengine.f.e.a_2.e("Testing", e1);
            }
        }

        org.andengine.f.e.a_2.e("Testing", "Slots cargados, a poner la escena");
        SceneManager.getInstance().switchTo(task.scene.getSceneType());
        Games.setViewForPopups(task.scene.gamesManager.getClient(), task.scene.activity.getWindow().getDecorView());
        task.scene.checkPendingInvitation();
    }
}
