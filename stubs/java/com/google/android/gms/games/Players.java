// Stand-in for com.google.android.gms.games.Players (Google Play Games): the one local player.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Players {
    public static final String LOCAL_PLAYER_ID = "local_player";
    public static final String LOCAL_PARTICIPANT_ID = "p_local";

    public String getCurrentPlayerId(GoogleApiClient client) {
        Games.requireConnected(client);
        // Always the fixed local id here, unlike the library, which gives the signed-in player's
        // id.
        return LOCAL_PLAYER_ID;
    }
}
