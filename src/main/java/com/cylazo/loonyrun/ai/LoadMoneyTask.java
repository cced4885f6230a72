/*
 * Loads the currency snapshot on an AsyncTask background thread and applies it to the scene,
 * GameSettings and the premium flag. It opens with create enabled, increments loadedCount and
 * marks resource 3. On failure it asks GooglePlayManager to resolve and reopens once without
 * create. It then reads, applies and discards the snapshot. The last open's status code goes to an
 * empty onLoadResult.
 */
package com.cylazo.loonyrun.ai;

import android.os.AsyncTask;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshots;
import com.cylazo.loonyrun.CurrencySave;
import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.resources.GooglePlayManager;

import java.io.IOException;

class LoadMoneyTask extends AsyncTask {
        final MainMenuScene scene;

    LoadMoneyTask(MainMenuScene scene) {
        super();
        this.scene = scene;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadMoney();
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadResult((Integer) result);
    }

    protected Integer loadMoney(Void... params) {

        Snapshots.OpenSnapshotResult rc = Games.Snapshots.open(
                scene.gamesManager.getClient(),
                "Snapshot-3",
                true
            ).await();

        // Counted before the outcome is known, so money that never loads still counts toward
        // SlotsWaitRunnable's wait.
        scene.loadedCount++;
        scene.markResourceLoaded(3);

        if((rc.getStatus().isSuccess())) {
            // Load OK
        } else {
            org.andengine.f.e.a_2.g("Testing", "Could not load Dinero. Trying to fix it...");
            GooglePlayManager.getInstance(scene.activity).resolveSnapshot(rc, 0);
            rc = Games.Snapshots.open(scene.gamesManager.getClient(), "Snapshot-3", false).await();
        }

        if((rc.getStatus().isSuccess())) {
            try {
                byte [] bytes;
                bytes = rc.getSnapshot().getSnapshotContents().readFully();
                org.andengine.f.e.a_2.e("Testing", "Dinero loaded");
                // GameSettings gets the new CurrencySave before refreshMoney runs. The premium
                // flag is copied from this same loaded object, not from any earlier value.
                scene.money = CurrencySave.fromBytes(bytes);
                GameSettings.getInstance().setPlayerConfig(scene.money);
                scene.refreshMoney();
                org.andengine.f.e.a_2.e("Testing", "Soy VIP / Premium ? " + scene.money.isPremium());
                GameSettings.getInstance().setPremium(scene.money.isPremium());
            } catch (IOException e1) {
                org.andengine.f.e.a_2.g("Testing", "Exception reading snapshot: " + e1.getMessage());
            }
            Games.Snapshots.discardAndClose(scene.gamesManager.getClient(), rc.getSnapshot());
        } else {
            org.andengine.f.e.a_2.g("Testing", "Could not fix it. Dinero not loaded.");
        }

        // After a failed first open, this is the retry's status code.
        return rc.getStatus().getStatusCode();
    }

    protected void onLoadResult(Integer status) {
        // Placeholder
    }
}
