// Stands in for the engine's Sound (obfuscated org.andengine.a.c.a_2): no audio output; play, pause,
// stop, volume and looping are kept as state.
package org.andengine.a.c;

public class a_2 {
    private boolean playing, looping;
    private float volume = 1;
    public void a(boolean looping) { this.looping = looping; }
    public void a(float volume) { this.volume = volume; }
    public void j() { playing = true; }
    public void k() { playing = false; }
    public void m() { playing = false; }
    public boolean isPlaying() { return playing; }
    public boolean isLooping() { return looping; }
    public float getVolume() { return volume; }
}
