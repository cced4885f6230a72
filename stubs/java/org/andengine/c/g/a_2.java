// Stands in for the engine's AnimatedSprite (obfuscated org.andengine.c.g.a_2): steps through tiles
// by their durations (ms) each frame, looping or stopping on the last frame.
package org.andengine.c.g;

public class a_2 extends k {
    private long[] durations;
    private int[] frames;
    private boolean loop, running, flippedH;
    private float progressMs;

    public a_2(float x, float y, org.andengine.opengl.d.d.g region, org.andengine.opengl.e.g vbom) { super(x, y, region, vbom); }

    public void a(long frameMs) { a(frameMs, true); }
    public void a(long frameMs, boolean loop) {
        long[] d = new long[s().getTileCount()];
        java.util.Arrays.fill(d, frameMs);
        a(d, 0, d.length - 1, loop);
    }
    public void a(long[] durations, int first, int last, boolean loop) {
        int[] f = new int[last - first + 1];
        for (int i = 0; i < f.length; i++) f[i] = first + i;
        a(durations, f, loop);
    }
    public void a(long[] durations, int[] frames) { a(durations, frames, true); }
    public void a(long[] durations, int[] frames, boolean loop) {
        this.durations = durations;
        this.frames = frames;
        this.loop = loop;
        progressMs = 0;
        running = true;
        j(frames[0]);
    }
    public void j() { running = false; }    // stopAnimation
    public boolean i() { return running; }

    /**
     * The vertical flag is dropped, unlike the engine's setFlipped, which keeps both.
     */
    public void a(boolean flippedH, boolean flippedV) { this.flippedH = flippedH; }
    public void c(boolean flippedH) { this.flippedH = flippedH; }
    public boolean m() { return flippedH; }

    @Override protected void d(float seconds) {
        super.d(seconds);
        if (!running) return;
        long total = 0;
        for (long d : durations) total += d;
        progressMs += seconds * 1000;
        if (progressMs >= total) {
            if (!loop || total == 0) {
                running = false;
                j(frames[frames.length - 1]);
                return;
            }
            progressMs %= total;
        }
        float t = progressMs;
        int i = 0;
        while (t >= durations[i]) t -= durations[i++];
        j(frames[i]);
    }

    @Override protected String describeDetail() { return super.describeDetail() + (flippedH ? " flipped" : ""); }
}
