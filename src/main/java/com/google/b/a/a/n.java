/*
 * Holds the single int constant gtm_analytics.
 */
package com.google.b.a.a;

public final class n {
    public static final int gtm_analytics = 2131034112;
}
