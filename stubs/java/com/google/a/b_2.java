// Stand-in for com.google.a.b_2, the legacy AdMob SDK's AdRequest.ErrorCode (obfuscated name).
package com.google.a;

public enum b_2 {
    INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
}
