// Stand-in for com.external.RoomExitHook (an outside hook told when the player closes the waiting
// room). A plain no-op.
package com.external;

public final class RoomExitHook {
    private RoomExitHook() { }

    public static void notifyExit() { }
}
