// Stands in for the engine's Camera (obfuscated org.andengine.b.a.b_2), with the bound and zoom
// camera parts the game uses: centre, bounds, zoom, chase entity and HUD. Camera coordinates run
// from (0,0) bottom-left to (width,height), y up.
package org.andengine.b.a;

public class b_2 {
    protected float centerX, centerY, zoom = 1;
    private final float width, height;
    private float boundsMinX, boundsMinY, boundsMaxX, boundsMaxY;
    private boolean boundsEnabled;
    private org.andengine.c.c_2 chase;
    private org.andengine.b.a.a.a_2 hud;

    public b_2(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
        centerX = x + width / 2;
        centerY = y + height / 2;
    }

    public float A() { return centerX; }
    public float getCenterY() { return centerY; }
    public float getZoom() { return zoom; }
    public float w() { return width / zoom; }
    public org.andengine.b.a.a.a_2 getHUD() { return hud; }

    public void a(org.andengine.b.a.a.a_2 hud) {
        this.hud = hud;
        if (hud != null) hud.setCamera(this);
    }
    public void a(org.andengine.c.c_2 entity) { chase = entity; }
    /** setBounds(xMin, yMin, xMax, yMax). */
    public void a(float minX, float minY, float maxX, float maxY) { boundsMinX = minX; boundsMinY = minY; boundsMaxX = maxX; boundsMaxY = maxY; clamp(); }
    public void a(boolean enabled) { boundsEnabled = enabled; clamp(); }
    public void b(float x, float y) { a(x, y); }
    /** setCenterDirect. */
    public void a(float x, float y) { centerX = x; centerY = y; clamp(); }
    public void c(float zoom) { this.zoom = zoom; clamp(); }

    /** One frame: the HUD, then the centre follows the chase entity. */
    public void onUpdate(float seconds) {
        if (hud != null) hud.onUpdate(seconds);
        if (chase != null) {
            float[] c = ((org.andengine.c.a_2) chase).ax();
            b(c[0], c[1]);
        }
    }

    protected void clamp() {
        if (!boundsEnabled) return;
        float hw = width / zoom / 2, hh = height / zoom / 2;
        centerX = boundsMaxX - boundsMinX < 2 * hw ? (boundsMinX + boundsMaxX) / 2 : Math.max(boundsMinX + hw, Math.min(boundsMaxX - hw, centerX));
        centerY = boundsMaxY - boundsMinY < 2 * hh ? (boundsMinY + boundsMaxY) / 2 : Math.max(boundsMinY + hh, Math.min(boundsMaxY - hh, centerY));
    }

    public float[] toScene(float cx, float cy) { return new float[] {centerX + (cx - width / 2) / zoom, centerY + (cy - height / 2) / zoom}; }
    public float[] toCamera(float sx, float sy) { return new float[] {(sx - centerX) * zoom + width / 2, (sy - centerY) * zoom + height / 2}; }
}
