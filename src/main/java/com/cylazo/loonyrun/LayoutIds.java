package com.cylazo.loonyrun;

/**
 * Single layout ID: 2130903040 equals 0x7f030000, type byte 0x03.
 */
public final class LayoutIds
{
   // aapt resource value: 0x7f030000
   public static final int help = 2130903040;

}
