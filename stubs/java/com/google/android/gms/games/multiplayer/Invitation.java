// Stand-in for com.google.android.gms.games.multiplayer.Invitation (Play Games). Made only by a
// test's own call (Invitations.deliverInvitationForTest or a connection hint it gives).
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class Invitation implements Parcelable {
    private final String invitationId;
    private final Participant inviter;

    public Invitation(String invitationId, String inviterParticipantId, String inviterName) {
        this.invitationId = invitationId;
        // The inviter's player id is set equal to its participant id here, while in the library
        // these are two separate ids.
        this.inviter = new Participant(inviterParticipantId, inviterParticipantId, inviterName);
    }

    public String getInvitationId() { return invitationId; }

    public Participant getInviter() { return inviter; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(invitationId);
        out.writeString(inviter.getParticipantId());
        out.writeString(inviter.getDisplayName());
    }

    public static final Parcelable.Creator<Invitation> CREATOR = new Parcelable.Creator<Invitation>() {
        @Override
        public Invitation createFromParcel(Parcel in) {
            return new Invitation(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Invitation[] newArray(int size) { return new Invitation[size]; }
    };
}
