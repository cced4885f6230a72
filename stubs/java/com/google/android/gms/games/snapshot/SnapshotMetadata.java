// Stand-in for com.google.android.gms.games.snapshot.SnapshotMetadata (Play Games saved games).
package com.google.android.gms.games.snapshot;

/**
 * Unlike the library's interface, this is a class with only three fields.
 */
public class SnapshotMetadata {
    private final String uniqueName;
    private final String description;
    private final long lastModified;

    SnapshotMetadata(String uniqueName, String description, long lastModified) {
        this.uniqueName = uniqueName;
        this.description = description;
        this.lastModified = lastModified;
    }

    public String getUniqueName() { return uniqueName; }

    public String getDescription() { return description; }

    public long getLastModifiedTimestamp() { return lastModified; }
}
