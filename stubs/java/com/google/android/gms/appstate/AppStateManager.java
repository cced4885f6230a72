// Stand-in for com.google.android.gms.appstate.AppStateManager (the retired Play AppState cloud
// slots). Slot data lives in files appstate-<key>.bin in the saves folder (system property
// "loonyrun.saves", default target/saves); an empty slot loads as STATUS_STATE_KEY_NOT_FOUND.
package com.google.android.gms.appstate;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class AppStateManager {
    public static final Api API = new Api("AppStateManager.API");
    public static final Scope SCOPE_APP_STATE = new Scope("https://www.googleapis.com/auth/appstate");
    public static final int STATUS_STATE_KEY_NOT_FOUND = 2002;

    public interface StateLoadedResult {
        int getStateKey();

        byte[] getLocalData();
    }

    public interface StateConflictResult {
        int getStateKey();

        String getResolvedVersion();

        byte[] getLocalData();

        byte[] getServerData();
    }

    public interface StateResult extends Result {
        StateLoadedResult getLoadedResult();

        StateConflictResult getConflictResult();
    }

    private AppStateManager() { }

    private static File slot(int key) { return new File(Snapshots.savesDir(), "appstate-" + key + ".bin"); }

    public static synchronized PendingResult<StateResult> load(GoogleApiClient client, final int key) {
        Games.requireConnected(client);
        File f = slot(key);
        try {
            return loaded(f.exists() ? 0 : STATUS_STATE_KEY_NOT_FOUND, key, f.exists() ? Files.readAllBytes(f.toPath()) : null);
        } catch (IOException e) {
            return loaded(1, key, null);
        }
    }

    public static synchronized PendingResult<Result> delete(GoogleApiClient client, int key) {
        Games.requireConnected(client);
        boolean gone = !slot(key).exists() || slot(key).delete();
        return new PendingResult<Result>(new Status(gone ? 0 : 1));
    }

    public static synchronized PendingResult<StateResult> resolve(GoogleApiClient client, int key, String resolvedVersion, byte[] data) {
        Games.requireConnected(client);
        try {
            slot(key).getParentFile().mkdirs();
            // The resolved version is ignored and the data simply overwrites the slot; the cloud
            // service compared the version with the server's own.
            Files.write(slot(key).toPath(), data);
            return loaded(0, key, data);
        } catch (IOException e) {
            return loaded(1, key, null);
        }
    }

    private static PendingResult<StateResult> loaded(final int status, final int key, final byte[] data) {
        final StateLoadedResult loaded = status != 0 ? null : new StateLoadedResult() {
            @Override
            public int getStateKey() { return key; }

            @Override
            public byte[] getLocalData() { return data; }
        };
        return new PendingResult<StateResult>(new StateResult() {
            @Override
            public Status getStatus() { return new Status(status); }

            @Override
            public StateLoadedResult getLoadedResult() { return loaded; }

            // Never a conflict here, since each slot has a single local copy; the cloud service
            // reported one when local and server data diverged.
            @Override
            public StateConflictResult getConflictResult() { return null; }
        });
    }
}
