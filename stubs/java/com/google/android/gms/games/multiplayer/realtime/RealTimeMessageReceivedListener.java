// Stand-in for com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener
// (Play Games).
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {
    void onRealTimeMessageReceived(RealTimeMessage message);
}
