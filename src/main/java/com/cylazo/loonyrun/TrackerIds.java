/*
 * Holds one compile-time int constant, app_tracker, in the same form as the other id classes.
 */
package com.cylazo.loonyrun;

public final class TrackerIds
{
   public static final int app_tracker = 2130968576;

}
