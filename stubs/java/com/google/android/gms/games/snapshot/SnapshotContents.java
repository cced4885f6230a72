// Stand-in for com.google.android.gms.games.snapshot.SnapshotContents (Play Games saved games):
// the bytes of an open saved game, held in memory until the commit.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public class SnapshotContents {
    private byte[] bytes;

    SnapshotContents(byte[] bytes) { this.bytes = bytes; }

    public synchronized boolean writeBytes(byte[] content) {
        bytes = content.clone();
        return true;
    }

    public synchronized byte[] readFully() throws IOException {
        return bytes.clone();
    }
}
