// Stand-in for com.google.android.gms.games.Games (Google Play Games): the entry points to the
// local, one-player stand-ins of the Play Games services.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.snapshot.Snapshots;

public final class Games {
    public static final Api API = new Api("Games.API");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    public static final Snapshots Snapshots = new Snapshots();
    public static final Achievements Achievements = new Achievements();
    public static final Invitations Invitations = new Invitations();
    public static final Players Players = new Players();
    public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();

    private Games() { }

    /** Popups (sign-in, achievement toasts) have no view to show in here. */
    public static void setViewForPopups(GoogleApiClient client, View view) { }

    /** As the real services do, a call on a client that is not connected throws. */
    public static void requireConnected(GoogleApiClient client) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }
}
