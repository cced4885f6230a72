// Stands in for the engine's SmoothCamera (org.andengine.b.a.e, a name chosen here): setCenter b(x,y)
// and setZoomFactor c(z) set targets that the camera approaches each frame at no more than the
// maximum velocities (px/s) and zoom change (per s); a(x,y) still jumps directly.
package org.andengine.b.a;

public class e extends b_2 {
    private final float maxVelocityX, maxVelocityY, maxZoomChange;
    private float targetX, targetY, targetZoom = 1;

    public e(float x, float y, float width, float height, float maxVelocityX, float maxVelocityY, float maxZoomFactorChange) {
        super(x, y, width, height);
        this.maxVelocityX = maxVelocityX;
        this.maxVelocityY = maxVelocityY;
        this.maxZoomChange = maxZoomFactorChange;
        targetX = centerX;
        targetY = centerY;
    }

    @Override public void b(float x, float y) { targetX = x; targetY = y; }
    @Override public void a(float x, float y) { targetX = x; targetY = y; super.a(x, y); }
    @Override public void c(float zoom) { targetZoom = zoom; }

    @Override public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        zoom = approach(zoom, targetZoom, maxZoomChange * seconds);
        super.a(approach(centerX, targetX, maxVelocityX * seconds), approach(centerY, targetY, maxVelocityY * seconds));
    }

    private static float approach(float from, float to, float step) { return from + Math.max(-step, Math.min(step, to - from)); }
}
