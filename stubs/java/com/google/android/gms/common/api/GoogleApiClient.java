// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services).
// connect() succeeds as the one local player: the callbacks are posted to the main Looper, as the
// real client does (under Robolectric's paused looper they run when the test idles it).
// Only a test may make a connect fail or hand over a connection hint (see the *ForTest hooks).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private static Integer nextFailure;
    private static Bundle nextHint;

    /** Test hook: the next connect() fails with this error code (once). */
    public static synchronized void failNextConnectForTest(int errorCode) { nextFailure = errorCode; }

    /** Test hook: the next successful connect() hands this hint to onConnected (once). */
    public static synchronized void setNextConnectionHintForTest(Bundle hint) { nextHint = hint; }

    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private volatile boolean connected;
    private volatile boolean connecting;

    GoogleApiClient(Builder b) {
        callbacks = b.callbacks;
        failedListeners = b.failedListeners;
    }

    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Integer failure;
                Bundle hint;
                synchronized (GoogleApiClient.class) {
                    failure = nextFailure;
                    nextFailure = null;
                    hint = failure == null ? nextHint : null;
                    if (failure == null) {
                        nextHint = null;
                    }
                }
                connecting = false;
                if (failure != null) {
                    for (OnConnectionFailedListener l : new ArrayList<>(failedListeners)) {
                        l.onConnectionFailed(new ConnectionResult(failure));
                    }
                } else {
                    connected = true;
                    for (ConnectionCallbacks c : new ArrayList<>(callbacks)) {
                        c.onConnected(hint);
                    }
                }
            }
        });
    }

    public void reconnect() {
        disconnect();
        connect();
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) { }

        public Builder addConnectionCallbacks(ConnectionCallbacks c) { callbacks.add(c); return this; }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) { failedListeners.add(l); return this; }

        /**
         * The API is dropped, so build() accepts a client with none, which the real Builder
         * refuses.
         */
        public Builder addApi(Api api) { return this; }

        public Builder addScope(Scope scope) { return this; }

        public GoogleApiClient build() { return new GoogleApiClient(this); }
    }
}
