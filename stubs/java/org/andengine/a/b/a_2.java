// Stands in for the engine's Music (obfuscated org.andengine.a.b.a_2): no audio output; play, pause,
// volume and looping are kept as state around an unprepared MediaPlayer.
package org.andengine.a.b;

public class a_2 {
    private android.media.MediaPlayer player;
    private boolean playing, looping;
    private float volume = 1;
    public void a(boolean looping) { this.looping = looping; }
    public void a(float volume) { this.volume = volume; }
    public void a(int ms) { }    // seekTo: nothing is playing out
    public void j() { playing = true; }
    public void k() { playing = false; }
    /**
     * This player is unprepared and has no data source, while the engine's player comes loaded
     * with the file.
     */
    public android.media.MediaPlayer q() { if (player == null) player = new android.media.MediaPlayer(); return player; }
    public boolean isPlaying() { return playing; }
    public boolean isLooping() { return looping; }
    public float getVolume() { return volume; }
}
