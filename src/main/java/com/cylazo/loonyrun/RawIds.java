package com.cylazo.loonyrun;

/**
 * Single raw ID: 2131034112 equals 0x7f050000, type byte 0x05.
 */
public final class RawIds
{
   // aapt resource value: 0x7f050000
   public static final int gtm_analytics = 2131034112;

}
