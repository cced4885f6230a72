// Stand-in for the engine's IUpdateHandler (never named by the game; the type that the
// registerUpdateHandler overloads take). Part of the engine stand-in: see README.
package org.andengine.unnamed;

public interface IUpdateHandler {
    /** Called once a frame on the update thread with the seconds since the last frame. */
    void a(float secondsElapsed);
}
