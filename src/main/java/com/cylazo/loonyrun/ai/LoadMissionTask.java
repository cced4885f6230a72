/*
 * Loads the daily-mission snapshot on an AsyncTask background thread to get the day the mission
 * was last saved, then starts FetchDateCallback through a PhasedTask to compare days. If
 * GameSettings already holds today's device day as the mission day, it never reads the snapshot
 * contents and only closes a snapshot that opened. Like the other slot loaders, it increments
 * loadedCount and marks resource 1 right after the first open. It reports the final status code to
 * an empty onLoadResult.
 */
package com.cylazo.loonyrun.ai;

import android.os.AsyncTask;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshots;
import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.resources.GooglePlayManager;
import com.cylazo.loonyrun.util.PhasedTask;
import com.cylazo.loonyrun.util.Phase;

import java.io.IOException;
import java.util.Calendar;

class LoadMissionTask extends AsyncTask {
    final MainMenuScene scene;

    LoadMissionTask(MainMenuScene scene) {
        super();
        this.scene = scene;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadMission();
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadResult((Integer) result);
    }

    protected Integer loadMission(Void... params) {

        Snapshots.OpenSnapshotResult rc = Games.Snapshots.open(scene.gamesManager.getClient(), "Snapshot-1", true).await();
        // Counted before the early return below, so the same-day shortcut still counts as one
        // finished load.
        scene.loadedCount++;
        scene.markResourceLoaded(1);
        // The device day of month is unpadded, for example "9", and must equal the stored mission
        // day string exactly to take the shortcut.
        String dia = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if(GameSettings.getInstance().getMissionDay().equals(dia)) {
            org.andengine.f.e.a_2.e("Testing", "Hoy ya tenías la misión hecha y guardada en memoria, así que no la cargamos de internet");
            // FetchDateCallback does not run on this path, so the same finishRaceText entity is
            // built here when the mission is inactive.
            if(GameSettings.getInstance().isMissionActive() != true) {
                org.andengine.c.d.e entity = new org.andengine.c.d.e(scene.finishRaceText.L()/2, scene.finishRaceText.O()/2, scene.finishRaceText.L(), 1, scene.vertexBufferObjectManager);
                scene.finishRaceText.d(entity);
            }
            // Only a successful open holds a snapshot to discard. A failed open is returned as it
            // is, with no resolve or retry.
            if (rc.getStatus().isSuccess()) {
                Games.Snapshots.discardAndClose(scene.gamesManager.getClient(), rc.getSnapshot());
            }
            return rc.getStatus().getStatusCode();
        }

        if(!(rc.getStatus().isSuccess())) {
            org.andengine.f.e.a_2.g("Testing", "Could not load Misión. Trying to fix it...");
            GooglePlayManager.getInstance(scene.activity).resolveSnapshot(rc, 0);
            rc = Games.Snapshots.open(scene.gamesManager.getClient(), "Snapshot-1", false).await();
        }

        if((rc.getStatus().isSuccess())) {
            try {
                byte [] bytes;
                bytes = rc.getSnapshot().getSnapshotContents().readFully();
                org.andengine.f.e.a_2.e("Testing", "Misión loaded");
                scene.savedMissionDay = new String(bytes);
                org.andengine.f.e.a_2.e("Testing", "Misión timestamp: " + scene.savedMissionDay);
                // An empty saved day activates the mission. FetchDateCallback then skips its token
                // step, because that step needs a non-empty saved day.
                if(scene.savedMissionDay.length() < 1) {
                    GameSettings.getInstance().setMissionActive(true);
                }
                // The date check starts only after the bytes were read. A read exception or a
                // failed reopen leaves the mission state and finishRaceText unchanged.
                Phase fetchDate = new FetchDateCallback(this);
                (new PhasedTask()).execute(new Phase[]{fetchDate});
            } catch (IOException e1) {
                org.andengine.f.e.a_2.g("Testing", "Exception reading snapshot: " + e1.getMessage());
            }
            Games.Snapshots.discardAndClose(scene.gamesManager.getClient(), rc.getSnapshot());
        } else {
            org.andengine.f.e.a_2.g("Testing", "Could not fix it. Misión not loaded.");
        }

        return rc.getStatus().getStatusCode();
    }

    protected void onLoadResult(Integer status) {
        // Placeholder
    }
}
