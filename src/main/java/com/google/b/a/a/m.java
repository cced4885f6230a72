/*
 * Holds the single int constant google_play_services_version.
 */
package com.google.b.a.a;

public final class m {
    public static final int google_play_services_version = 2131361792;
}
