// Stands in for the engine's EngineOptions (obfuscated org.andengine.b.c.c).
package org.andengine.b.c;

public class c {
    private final org.andengine.b.a.b_2 camera;
    private final org.andengine.unnamed.TouchOptions touch = new org.andengine.unnamed.TouchOptions();
    private final org.andengine.unnamed.AudioOptions audio = new org.andengine.unnamed.AudioOptions();
    /**
     * Only the camera is kept, while the engine stores all four arguments.
     */
    public c(boolean fullscreen, f orientation, org.andengine.b.c.a.b_2 policy, org.andengine.b.a.b_2 camera) { this.camera = camera; }
    public org.andengine.unnamed.TouchOptions c() { return touch; }
    public org.andengine.unnamed.AudioOptions d() { return audio; }
    public org.andengine.b.a.b_2 getCamera() { return camera; }
}
