package com.cylazo.loonyrun;

/**
 * Single integer ID: 2131361792 equals 0x7f0a0000, type byte 0x0a.
 */
public final class IntegerIds
{
   // aapt resource value: 0x7f0a0000
   public static final int google_play_services_version = 2131361792;

}
