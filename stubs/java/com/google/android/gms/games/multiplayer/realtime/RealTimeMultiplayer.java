// Stand-in for com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer (Play Games).
// No remote peer exists: a created or joined room holds the local player only, so auto-matching
// finds nobody. The library's callbacks (room created/joined/left, message sent) are posted to
// the main Looper as the real service does. Messages sent are recorded; peers and received
// messages come only from a test's own call (the *ForTest hooks, run on the caller's thread).
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Players;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealTimeMultiplayer {
    public static final int STATUS_REAL_TIME_MESSAGE_SEND_FAILED = 7001;

    public interface ReliableMessageSentCallback {
        void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
    }

    /** A message the game sent; recipientId is null for a message to all others. */
    public static final class SentMessage {
        public final boolean reliable;
        public final String roomId;
        public final String recipientId;
        public final byte[] data;

        SentMessage(boolean reliable, String roomId, String recipientId, byte[] data) {
            this.reliable = reliable;
            this.roomId = roomId;
            this.recipientId = recipientId;
            this.data = data.clone();
        }
    }

    private static final List<SentMessage> SENT = Collections.synchronizedList(new ArrayList<SentMessage>());
    private static final List<String> DECLINED = Collections.synchronizedList(new ArrayList<String>());
    private static Room room;
    private static RoomConfig config;
    private static int rooms;
    private static int tokens;

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private static synchronized Room newRoom(String roomId, RoomConfig cfg) {
        room = new Room(roomId, new Participant(Players.LOCAL_PARTICIPANT_ID, Players.LOCAL_PLAYER_ID, "Local player"));
        config = cfg;
        return room;
    }

    public void create(GoogleApiClient client, final RoomConfig cfg) {
        Games.requireConnected(client);
        final Room r = newRoom("room_" + (++rooms), cfg);
        post(new Runnable() {
            @Override
            public void run() { cfg.getRoomUpdateListener().onRoomCreated(GamesStatusCodes.STATUS_OK, r); }
        });
    }

    public void join(GoogleApiClient client, final RoomConfig cfg) {
        Games.requireConnected(client);
        final Room r = newRoom("room_" + cfg.getInvitationId(), cfg);
        post(new Runnable() {
            @Override
            public void run() { cfg.getRoomUpdateListener().onJoinedRoom(GamesStatusCodes.STATUS_OK, r); }
        });
    }

    public void leave(GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
        Games.requireConnected(client);
        synchronized (RealTimeMultiplayer.class) {
            if (room != null && room.getRoomId().equals(roomId)) {
                room = null;
                config = null;
            }
        }
        post(new Runnable() {
            @Override
            public void run() { listener.onLeftRoom(GamesStatusCodes.STATUS_OK, roomId); }
        });
    }

    public int sendReliableMessage(GoogleApiClient client, final ReliableMessageSentCallback callback, byte[] data, String roomId, final String recipientId) {
        Games.requireConnected(client);
        SENT.add(new SentMessage(true, roomId, recipientId, data));
        final int token;
        final int status;
        synchronized (RealTimeMultiplayer.class) {
            token = ++tokens;
            Participant p = room != null && room.getRoomId().equals(roomId) ? room.find(recipientId) : null;
            status = p != null && p.isConnectedToRoom() ? GamesStatusCodes.STATUS_OK : STATUS_REAL_TIME_MESSAGE_SEND_FAILED;
        }
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() { callback.onRealTimeMessageSent(status, token, recipientId); }
            });
        }
        // Always a new token, even when the send fails. The library can return
        // REAL_TIME_MESSAGE_FAILED instead of a token when a send fails at once; here a failure
        // shows only through the callback's status, and not at all when the callback is null.
        return token;
    }

    public int sendUnreliableMessageToOthers(GoogleApiClient client, byte[] data, String roomId) {
        Games.requireConnected(client);
        SENT.add(new SentMessage(false, roomId, null, data));
        return GamesStatusCodes.STATUS_OK;
    }

    public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
        Games.requireConnected(client);
        return new Intent("com.google.android.gms.games.SHOW_SELECT_OPPONENTS")
                .putExtra("min_selections", minPlayers).putExtra("max_selections", maxPlayers);
    }

    public void declineInvitation(GoogleApiClient client, String invitationId) {
        Games.requireConnected(client);
        DECLINED.add(invitationId);
    }

    /** Test hook: the messages the game sent so far. */
    public static List<SentMessage> sentMessagesForTest() { return new ArrayList<>(SENT); }

    /** Test hook: the invitation ids the game declined so far. */
    public static List<String> declinedForTest() { return new ArrayList<>(DECLINED); }

    /** Test hook: the room the local player is in, or null. */
    public static synchronized Room currentRoomForTest() { return room; }

    /**
     * Test hook: a peer joins the current room and connects (onPeerJoined, onPeersConnected,
     * onP2PConnected). Once the room holds everyone the config asked for (invitees plus the
     * maximum auto-match count), onConnectedToRoom and onRoomConnected follow.
     */
    public static Participant addPeerForTest(String participantId, String displayName) {
        Room r;
        RoomConfig cfg;
        Participant p = new Participant(participantId, participantId, displayName);
        synchronized (RealTimeMultiplayer.class) {
            r = requireRoom();
            cfg = config;
            r.add(p);
        }
        List<String> ids = Collections.singletonList(participantId);
        RoomStatusUpdateListener s = cfg.getRoomStatusUpdateListener();
        if (s != null) {
            s.onPeerJoined(r, ids);
            s.onPeersConnected(r, ids);
            s.onP2PConnected(participantId);
        }
        Bundle am = cfg.getAutoMatchCriteria();
        int wanted = cfg.getInvitedPlayerIds().length + (am == null ? 0 : am.getInt("max_automatch_players"));
        int peers = 0;
        for (Participant q : r.getParticipants()) {
            if (q.isConnectedToRoom() && !q.getParticipantId().equals(Players.LOCAL_PARTICIPANT_ID)) {
                peers++;
            }
        }
        if (peers >= wanted) {
            if (s != null) {
                s.onConnectedToRoom(r);
            }
            cfg.getRoomUpdateListener().onRoomConnected(GamesStatusCodes.STATUS_OK, r);
        }
        return p;
    }

    /** Test hook: a peer leaves the current room (onPeerLeft, onPeersDisconnected, onP2PDisconnected). */
    public static void removePeerForTest(String participantId) {
        Room r;
        RoomConfig cfg;
        synchronized (RealTimeMultiplayer.class) {
            r = requireRoom();
            cfg = config;
        }
        Participant p = r.find(participantId);
        if (p == null) {
            throw new IllegalArgumentException("no participant " + participantId + " in " + r);
        }
        p.markLeft();
        List<String> ids = Collections.singletonList(participantId);
        RoomStatusUpdateListener s = cfg.getRoomStatusUpdateListener();
        if (s != null) {
            s.onPeerLeft(r, ids);
            s.onPeersDisconnected(r, ids);
            s.onP2PDisconnected(participantId);
        }
    }

    /** Test hook: hands the room's message listener a message from the given peer. */
    public static void deliverMessageForTest(String senderParticipantId, byte[] data, boolean reliable) {
        RoomConfig cfg;
        synchronized (RealTimeMultiplayer.class) {
            requireRoom();
            cfg = config;
        }
        if (cfg.getMessageReceivedListener() != null) {
            cfg.getMessageReceivedListener().onRealTimeMessageReceived(new RealTimeMessage(senderParticipantId, data, reliable));
        }
    }

    private static Room requireRoom() {
        if (room == null) {
            throw new IllegalStateException("the local player is in no room");
        }
        return room;
    }
}
