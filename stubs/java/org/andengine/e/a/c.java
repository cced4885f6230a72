// Stands in for the engine's BaseGameActivity (obfuscated org.andengine.e.a.c). onCreate: engine
// options a(), then the engine a(options) into h. On the first onResume (where the engine would get
// its GL surface): onCreateResources, then onCreateScene, setScene, onPopulateScene, in the
// engine's order; m() is true after that. onResume starts the engine, onPause stops it; frames are
// driven from outside through getEngine().onUpdate(seconds).
package org.andengine.e.a;

import org.andengine.e.b_2;
import org.andengine.e.d;

public abstract class c extends android.app.Activity {
    public org.andengine.b.a_2 h;    // mEngine; public because the game reads it from helper classes that were inner classes
    /**
     * The activity owns these managers here, whereas the engine's activity hands out the ones its
     * engine owns.
     */
    private final org.andengine.opengl.e.g vertexBufferObjectManager = new org.andengine.opengl.e.g();
    private final org.andengine.unnamed.TextureManager textureManager = new org.andengine.unnamed.TextureManager();
    private final org.andengine.unnamed.FontManager fontManager = new org.andengine.unnamed.FontManager();
    private boolean creating, created;

    public c() { }

    public abstract org.andengine.b.c.c a();
    public abstract org.andengine.b.a_2 a(org.andengine.b.c.c options);
    public abstract void a(b_2 callback);
    public abstract void a(org.andengine.e.c callback);
    public abstract void a(org.andengine.c.e.f scene, d callback);

    @Override protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h = a(a());
    }

    @Override protected void onResume() {
        super.onResume();
        if (!creating) {
            creating = true;
            a((b_2) () -> a((org.andengine.e.c) scene -> {
                h.a(scene);
                a(scene, (d) () -> created = true);
            }));
        }
        h.start();
    }

    @Override protected void onPause() {
        super.onPause();
        h.stop();
    }

    public org.andengine.b.a_2 getEngine() { return h; }
    public org.andengine.opengl.e.g n() { return vertexBufferObjectManager; }
    public org.andengine.unnamed.TextureManager o() { return textureManager; }
    public org.andengine.unnamed.FontManager p() { return fontManager; }
    public boolean m() { return created; }
    public void a(Runnable r) { h.a(r); }
}
