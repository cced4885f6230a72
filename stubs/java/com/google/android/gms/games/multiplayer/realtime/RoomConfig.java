// Stand-in for com.google.android.gms.games.multiplayer.realtime.RoomConfig (Play Games).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public final class RoomConfig {
    private final Builder b;

    /**
     * Holds the builder itself rather than a copy, so a setter called on that builder after
     * build() changes this config too; the library's RoomConfig takes the builder's values at
     * build().
     */
    private RoomConfig(Builder b) { this.b = b; }

    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minAutoMatchPlayers);
        criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }

    public static Builder builder(RoomUpdateListener listener) { return new Builder(listener); }

    public RoomUpdateListener getRoomUpdateListener() { return b.updateListener; }

    public RoomStatusUpdateListener getRoomStatusUpdateListener() { return b.statusListener; }

    public RealTimeMessageReceivedListener getMessageReceivedListener() { return b.messageListener; }

    public Bundle getAutoMatchCriteria() { return b.autoMatch; }

    public String[] getInvitedPlayerIds() { return b.invitees.toArray(new String[0]); }

    public String getInvitationId() { return b.invitationId; }

    public static final class Builder {
        final RoomUpdateListener updateListener;
        RoomStatusUpdateListener statusListener;
        RealTimeMessageReceivedListener messageListener;
        Bundle autoMatch;
        final ArrayList<String> invitees = new ArrayList<>();
        String invitationId;

        Builder(RoomUpdateListener listener) { updateListener = listener; }

        public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener l) { statusListener = l; return this; }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener l) { messageListener = l; return this; }

        public Builder setAutoMatchCriteria(Bundle criteria) { autoMatch = criteria; return this; }

        public Builder addPlayersToInvite(ArrayList<String> playerIds) { invitees.addAll(playerIds); return this; }

        public Builder setInvitationIdToAccept(String id) { invitationId = id; return this; }

        public RoomConfig build() { return new RoomConfig(this); }
    }
}
