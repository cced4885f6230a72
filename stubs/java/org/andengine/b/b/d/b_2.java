// Stands in for the engine's TimerHandler (obfuscated org.andengine.b.b.d.b_2): calls back once when
// its time has passed; M() (reset) re-arms it.
package org.andengine.b.b.d;

public class b_2 implements org.andengine.unnamed.IUpdateHandler {
    private final float seconds;
    private final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b_2(float seconds, a_2 callback) { this.seconds = seconds; this.callback = callback; }

    public void M() { fired = false; elapsed = 0; }

    public void a(float secondsElapsed) {
        if (fired) return;
        elapsed += secondsElapsed;
        if (elapsed >= seconds) {
            fired = true;
            callback.a(this);
        }
    }
}
