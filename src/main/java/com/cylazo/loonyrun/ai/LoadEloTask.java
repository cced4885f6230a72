/*
 * Loads the rank snapshot from Play Games saved games on an AsyncTask background thread and
 * installs it into the scene and GameSettings. It increments the scene's loadedCount and marks
 * resource 2 right after the first open; SlotsWaitRunnable waits on that counter. If the first
 * open fails, it asks GooglePlayManager to resolve the snapshot and reopens once. The final status
 * code goes to onLoadResult, which does nothing.
 */
package com.cylazo.loonyrun.ai;

import android.os.AsyncTask;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshots;
import com.cylazo.loonyrun.RankSave;
import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.resources.GooglePlayManager;

import java.io.IOException;

class LoadEloTask extends AsyncTask {
    final MainMenuScene scene;

    LoadEloTask(MainMenuScene scene) {
        super();
        this.scene = scene;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadElo();
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadResult((Integer) result);
    }

    protected Integer loadElo(Void... params) {

        Snapshots.OpenSnapshotResult rc = Games.Snapshots.open(scene.gamesManager.getClient(), "Snapshot-2", true).await();
        // Counted before the outcome is known, so a rank that never loads still counts toward
        // SlotsWaitRunnable's wait.
        scene.loadedCount++;
        scene.markResourceLoaded(2);
        if((rc.getStatus().isSuccess())) {
            // Load OK
        } else {
            org.andengine.f.e.a_2.g("Testing", "Could not load ELO. Trying to fix it...");
            GooglePlayManager.getInstance(scene.activity).resolveSnapshot(rc, 0);
            // The retry passes false as the create flag, so a missing snapshot is not created on
            // this second open.
            rc = Games.Snapshots.open(scene.gamesManager.getClient(), "Snapshot-2", false).await();
        }

        if((rc.getStatus().isSuccess())) {
            try {
                byte [] bytes;
                bytes = rc.getSnapshot().getSnapshotContents().readFully();
                org.andengine.f.e.a_2.e("Testing", "ELO loaded");
                // If the read throws, none of the three updates run and scene.elo keeps its
                // previous value. The snapshot is still discarded below.
                scene.elo = RankSave.fromBytes(bytes);
                GameSettings.getInstance().setRankSave(scene.elo);
                scene.updateEloMedal(scene.elo.getElo(), false);
            } catch (IOException e1) {
                org.andengine.f.e.a_2.g("Testing", "Exception reading snapshot: " + e1.getMessage());
            }
            Games.Snapshots.discardAndClose(scene.gamesManager.getClient(), rc.getSnapshot());
        } else {
            org.andengine.f.e.a_2.g("Testing", "Could not fix it. ELO not loaded.");
        }

        // After a failed first open, this is the retry's status code.
        return rc.getStatus().getStatusCode();
    }

    protected void onLoadResult(Integer status) {
        // Placeholder
    }
}
