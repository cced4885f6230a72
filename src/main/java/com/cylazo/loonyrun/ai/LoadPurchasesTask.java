/*
 * Loads the purchases snapshot on an AsyncTask background thread into the scene's ownedItems and
 * refreshes owned clothes and characters. Like the other slot loaders, it increments loadedCount
 * and marks resource 0 after the first open, resolves and reopens once without create on failure,
 * then reads and discards. Among the loaders shown, only this one starts a SlotsWaitRunnable
 * thread, which waits for the shared count before switching scenes.
 */
package com.cylazo.loonyrun.ai;

import android.os.AsyncTask;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshots;
import com.cylazo.loonyrun.PurchaseSave;
import com.cylazo.loonyrun.resources.GooglePlayManager;

import java.io.IOException;

class LoadPurchasesTask extends AsyncTask {
    final MainMenuScene scene;

    LoadPurchasesTask(MainMenuScene scene) {
        super();
        this.scene = scene;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadPurchases();
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadResult((Integer) result);
    }

    protected Integer loadPurchases(Void... params) {

        Snapshots.OpenSnapshotResult rc = Games.Snapshots.open(scene.gamesManager.getClient(), "Snapshot-0", true).await();
        scene.loadedCount++;
        // Marked right after the first open, whatever the result, so a failed load still advances
        // loadedCount.
        scene.markResourceLoaded(0);
        if((rc.getStatus().isSuccess())) {
            // Load OK
        } else {
            org.andengine.f.e.a_2.g("Testing", "Could not load objetos_comprados. Trying to fix it...");
            GooglePlayManager.getInstance(scene.activity).resolveSnapshot(rc, 0);
            rc = Games.Snapshots.open(scene.gamesManager.getClient(), "Snapshot-0", false).await();
        }

        if((rc.getStatus().isSuccess())) {
            try {
                byte [] bytes;
                bytes = rc.getSnapshot().getSnapshotContents().readFully();
                org.andengine.f.e.a_2.e("Testing", "Objetos comprados loaded");
                scene.ownedItems = PurchaseSave.fromBytes(bytes);
                // Both refreshes run after ownedItems is assigned. A read exception skips them and
                // leaves ownedItems unchanged.
                scene.refreshOwnedClothes();
                scene.refreshOwnedCharacters();
            } catch (IOException e1) {
                org.andengine.f.e.a_2.g("Testing", "Exception reading snapshot: " + e1.getMessage());
            }
            Games.Snapshots.discardAndClose(scene.gamesManager.getClient(), rc.getSnapshot());
        } else {
            org.andengine.f.e.a_2.g("Testing", "Could not fix it. Objectos comprados not loaded.");
        }

        (new Thread(new SlotsWaitRunnable(this))).start();
        // The waiter thread has already started on every path, success or failure, so the scene
        // switch depends only on loadedCount and not on this status.
        return rc.getStatus().getStatusCode();
    }

    protected void onLoadResult(Integer status) {
        // Placeholder
    }
}
