// Stand-in for com.google.android.gms.games.snapshot.Snapshot (Play Games saved games): an opened
// saved game, written back by Snapshots.commitAndClose.
package com.google.android.gms.games.snapshot;

public class Snapshot {
    private final SnapshotMetadata metadata;
    private final SnapshotContents contents;
    boolean open = true;

    Snapshot(SnapshotMetadata metadata, byte[] bytes) {
        this.metadata = metadata;
        this.contents = new SnapshotContents(bytes);
    }

    public SnapshotMetadata getMetadata() { return metadata; }

    public SnapshotContents getSnapshotContents() { return contents; }
}
