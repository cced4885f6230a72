// Stand-in for com.google.android.gms.games.snapshot.SnapshotMetadataChange (Play Games saved
// games). The description is kept with the save; the cover image is not kept.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public class SnapshotMetadataChange {
    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange(null);
    private final String description;

    SnapshotMetadataChange(String description) {
        this.description = description;
    }

    public String getDescription() { return description; }

    public static final class Builder {
        private String description;

        public Builder fromMetadata(SnapshotMetadata metadata) {
            description = metadata.getDescription();
            return this;
        }

        public Builder setCoverImage(Bitmap bitmap) { return this; }

        public Builder setDescription(String d) { description = d; return this; }

        public SnapshotMetadataChange build() { return new SnapshotMetadataChange(description); }
    }
}
