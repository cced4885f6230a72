// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services).
// Only a test's GoogleApiClient.failNextConnectForTest makes one; it carries no resolution.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int NETWORK_ERROR = 7;
    private final int errorCode;

    public ConnectionResult(int errorCode) { this.errorCode = errorCode; }

    public int getErrorCode() { return errorCode; }

    @Override
    public String toString() { return "ConnectionResult{statusCode=" + errorCode + ", resolution=null}"; }
}
