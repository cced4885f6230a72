// Stand-in for com.google.android.gms.games.snapshot.Snapshots (Play Games saved games).
// Saved games are files in the folder named by the system property "loonyrun.saves" (default
// target/saves): <name>.bin holds the contents, <name>.description the description. So a save
// survives into the next run like the cloud copy. There is one device, so no conflict ever arises.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Snapshots {
    public interface OpenSnapshotResult extends Result {
        Snapshot getSnapshot();

        Snapshot getConflictingSnapshot();

        String getConflictId();
    }

    public interface CommitSnapshotResult extends Result { }

    /** The saves folder, read at each call so a test may set the property first. */
    public static File savesDir() {
        return new File(System.getProperty("loonyrun.saves", "target/saves"));
    }

    public synchronized PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name, boolean createIfNotFound) {
        Games.requireConnected(client);
        File data = new File(savesDir(), name + ".bin");
        if (!data.exists() && !createIfNotFound) {
            return opened(GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND, null);
        }
        try {
            byte[] bytes = data.exists() ? Files.readAllBytes(data.toPath()) : new byte[0];
            File desc = new File(savesDir(), name + ".description");
            String description = desc.exists() ? new String(Files.readAllBytes(desc.toPath()), StandardCharsets.UTF_8) : null;
            long modified = data.exists() ? data.lastModified() : System.currentTimeMillis();
            return opened(GamesStatusCodes.STATUS_OK, new Snapshot(new SnapshotMetadata(name, description, modified), bytes));
        } catch (IOException e) {
            return opened(GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE, null);
        }
    }

    public synchronized PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change) {
        Games.requireConnected(client);
        final int status = write(snapshot, change) ? GamesStatusCodes.STATUS_OK : GamesStatusCodes.STATUS_SNAPSHOT_COMMIT_FAILED;
        return new PendingResult<CommitSnapshotResult>(new CommitSnapshotResult() {
            @Override
            public Status getStatus() { return new Status(status); }
        });
    }

    /** Closes the snapshot unwritten: a later commit of it fails. */
    public synchronized void discardAndClose(GoogleApiClient client, Snapshot snapshot) {
        Games.requireConnected(client);
        snapshot.open = false;
    }

    /** Keeps the chosen copy and opens the snapshot again. */
    public synchronized PendingResult<OpenSnapshotResult> resolveConflict(GoogleApiClient client, String conflictId, Snapshot snapshot) {
        Games.requireConnected(client);
        // conflictId is never read here, while the library uses it to pick the conflict to
        // resolve. The passed copy is written over the save, keeping the stored description, and
        // the write's success is not checked before the reopen.
        write(snapshot, SnapshotMetadataChange.EMPTY_CHANGE);
        return open(client, snapshot.getMetadata().getUniqueName(), true);
    }

    private static boolean write(Snapshot snapshot, SnapshotMetadataChange change) {
        if (!snapshot.open) {
            return false;
        }
        String name = snapshot.getMetadata().getUniqueName();
        try {
            File dir = savesDir();
            dir.mkdirs();
            File tmp = new File(dir, name + ".tmp");
            Files.write(tmp.toPath(), snapshot.getSnapshotContents().readFully());
            Files.move(tmp.toPath(), new File(dir, name + ".bin").toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (change.getDescription() != null) {
                Files.write(new File(dir, name + ".description").toPath(), change.getDescription().getBytes(StandardCharsets.UTF_8));
            }
            snapshot.open = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static PendingResult<OpenSnapshotResult> opened(final int status, final Snapshot snapshot) {
        return new PendingResult<OpenSnapshotResult>(new OpenSnapshotResult() {
            @Override
            public Status getStatus() { return new Status(status); }

            @Override
            public Snapshot getSnapshot() { return snapshot; }

            @Override
            public Snapshot getConflictingSnapshot() { return null; }

            @Override
            public String getConflictId() { return null; }
        });
    }
}
