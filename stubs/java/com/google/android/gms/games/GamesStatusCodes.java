// Stand-in for com.google.android.gms.games.GamesStatusCodes (Google Play Games): the status codes
// the stand-ins return, with the library's values.
package com.google.android.gms.games;

import java.lang.reflect.Field;

public final class GamesStatusCodes {
    public static final int STATUS_OK = 0;
    public static final int STATUS_INTERNAL_ERROR = 1;
    public static final int STATUS_CLIENT_RECONNECT_REQUIRED = 2;
    public static final int STATUS_SNAPSHOT_NOT_FOUND = 4000;
    public static final int STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE = 4002;
    public static final int STATUS_SNAPSHOT_COMMIT_FAILED = 4003;
    public static final int STATUS_SNAPSHOT_CONFLICT = 4004;

    private GamesStatusCodes() { }

    /**
     * Only the codes declared here are named; any other code, which the library would name, gives
     * the unknown-status text.
     */
    public static String getStatusString(int statusCode) {
        for (Field f : GamesStatusCodes.class.getFields()) {
            try {
                if (f.getInt(null) == statusCode) {
                    return f.getName();
                }
            } catch (IllegalAccessException e) {
                break;
            }
        }
        return "unknown status code: " + statusCode;
    }
}
