// Stand-in for com.google.android.gms.games.multiplayer.realtime.RealTimeMessage (Play Games): a
// message from a peer. Only a test's own call makes one (RealTimeMultiplayer.deliverMessageForTest).
package com.google.android.gms.games.multiplayer.realtime;

public final class RealTimeMessage {
    private final String senderParticipantId;
    private final byte[] data;
    private final boolean reliable;

    public RealTimeMessage(String senderParticipantId, byte[] data, boolean reliable) {
        this.senderParticipantId = senderParticipantId;
        this.data = data.clone();
        this.reliable = reliable;
    }

    public String getSenderParticipantId() { return senderParticipantId; }

    public byte[] getMessageData() { return data.clone(); }

    public boolean isReliable() { return reliable; }
}
