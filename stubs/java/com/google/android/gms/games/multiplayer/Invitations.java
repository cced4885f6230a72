// Stand-in for com.google.android.gms.games.multiplayer.Invitations (Play Games). No remote
// player exists, so an invitation arrives only from a test's own call.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class Invitations {
    private static volatile OnInvitationReceivedListener listener;

    public void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener l) {
        Games.requireConnected(client);
        listener = l;
    }

    /**
     * Test hook: hands the registered listener an invitation from the given inviter, on the
     * caller's thread. Returns it, or null when no listener is registered.
     */
    public static Invitation deliverInvitationForTest(String invitationId, String inviterParticipantId, String inviterName) {
        OnInvitationReceivedListener l = listener;
        if (l == null) {
            return null;
        }
        Invitation inv = new Invitation(invitationId, inviterParticipantId, inviterName);
        l.onInvitationReceived(inv);
        return inv;
    }
}
