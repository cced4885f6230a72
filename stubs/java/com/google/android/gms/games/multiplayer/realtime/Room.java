// Stand-in for com.google.android.gms.games.multiplayer.realtime.Room (Play Games): a room that
// holds the local player, plus any peer a test adds.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public final class Room {
    private final String roomId;
    private final ArrayList<Participant> participants = new ArrayList<>();

    Room(String roomId, Participant local) {
        this.roomId = roomId;
        participants.add(local);
    }

    public String getRoomId() { return roomId; }

    /** A copy, as the library hands out a snapshot of the room. */
    public synchronized ArrayList<Participant> getParticipants() { return new ArrayList<>(participants); }

    public synchronized String getParticipantId(String playerId) {
        for (Participant p : participants) {
            if (p.getPlayerId().equals(playerId)) {
                return p.getParticipantId();
            }
        }
        return null;
    }

    synchronized void add(Participant p) { participants.add(p); }

    synchronized Participant find(String participantId) {
        for (Participant p : participants) {
            if (p.getParticipantId().equals(participantId)) {
                return p;
            }
        }
        return null;
    }

    @Override
    public synchronized String toString() { return "Room{" + roomId + ", participants=" + participants.size() + "}"; }
}
