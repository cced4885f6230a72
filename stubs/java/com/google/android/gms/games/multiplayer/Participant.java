// Stand-in for com.google.android.gms.games.multiplayer.Participant (Play Games): a member of a
// real-time room, or the sender of an invitation.
package com.google.android.gms.games.multiplayer;

public class Participant {
    public static final int STATUS_JOINED = 2;
    public static final int STATUS_LEFT = 4;
    private final String participantId;
    private final String playerId;
    private final String displayName;
    private volatile int status = STATUS_JOINED;
    private volatile boolean connected = true;

    public Participant(String participantId, String playerId, String displayName) {
        this.participantId = participantId;
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getParticipantId() { return participantId; }

    public String getPlayerId() { return playerId; }

    public String getDisplayName() { return displayName; }

    public int getStatus() { return status; }

    public boolean isConnectedToRoom() { return connected; }

    /** Used by the room stand-in when the participant leaves. */
    public void markLeft() {
        status = STATUS_LEFT;
        connected = false;
    }
}
