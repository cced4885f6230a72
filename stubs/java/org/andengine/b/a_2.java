// Stands in for the engine's Engine (obfuscated org.andengine.b.a_2). No renderer and no thread:
// whoever drives it calls onUpdate(seconds) once a frame and onTouch(..) for input; frames only run
// while the engine is started (the activity starts it on resume and stops it on pause).
package org.andengine.b;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.unnamed.IUpdateHandler;

public class a_2 {
    private final org.andengine.b.a.b_2 camera;
    private final Queue<Runnable> runnables = new ConcurrentLinkedQueue<>();
    private final List<IUpdateHandler> handlers = new CopyOnWriteArrayList<>();
    /**
     * Both managers always exist here, while the engine makes each only when its options enable
     * that audio and throws on access otherwise.
     */
    private final org.andengine.unnamed.SoundManager soundManager = new org.andengine.unnamed.SoundManager();
    private final org.andengine.unnamed.MusicManager musicManager = new org.andengine.unnamed.MusicManager();
    private volatile org.andengine.c.e.f scene;
    private boolean running;

    public a_2(org.andengine.b.c.c options) { camera = options.getCamera(); }

    public void a(Runnable r) { runnables.add(r); }
    public void a(org.andengine.c.e.f scene) { this.scene = scene; }
    public void a(IUpdateHandler h) { handlers.add(h); }
    public void b(IUpdateHandler h) { handlers.remove(h); }
    /** clearUpdateHandlers. */
    public void v() { handlers.clear(); }
    public org.andengine.unnamed.SoundManager t() { return soundManager; }
    public org.andengine.unnamed.MusicManager u() { return musicManager; }

    public org.andengine.c.e.f getScene() { return scene; }
    public org.andengine.b.a.b_2 getCamera() { return camera; }
    public void start() { running = true; }
    public void stop() { running = false; }
    public boolean isRunning() { return running; }

    /**
     * One frame: the update-thread runnables queued before it, the engine's update handlers, the
     * camera (its HUD, then the chase), then the scene with its child scenes.
     */
    public void onUpdate(float seconds) {
        if (!running) return;
        for (int n = runnables.size(); n > 0; n--) runnables.poll().run();
        for (IUpdateHandler h : handlers) h.a(seconds);
        camera.onUpdate(seconds);
        org.andengine.c.e.f s = scene;
        if (s != null) s.onUpdate(seconds);
    }

    /**
     * A touch at camera coordinates (0,0 bottom-left .. camera size, y up; equal to scene
     * coordinates while the camera sits at its start): the HUD first, then the scene at the point
     * the camera shows there. Returns whether anything handled it.
     */
    public boolean onTouch(int action, float x, float y) {
        float[] p = camera.toScene(x, y);
        org.andengine.input.a.a_2 event = new org.andengine.input.a.a_2(action, p[0], p[1]);
        org.andengine.b.a.a.a_2 hud = camera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(event)) return true;
        org.andengine.c.e.f s = scene;
        return s != null && s.onSceneTouchEvent(event);
    }

    /** The current frame as text: the scene (with its child scenes), then the HUD, one visible entity a line. */
    public String describeFrame() {
        StringBuilder out = new StringBuilder();
        float[] c = {camera.A(), camera.getCenterY()};
        out.append("camera @").append(Math.round(c[0])).append(',').append(Math.round(c[1])).append(" zoom ").append(camera.getZoom()).append('\n');
        org.andengine.c.e.f s = scene;
        if (s != null) s.describe(out, 0);
        if (camera.getHUD() != null) camera.getHUD().describe(out, 0);
        return out.toString();
    }
}
