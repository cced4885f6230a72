// Stands in for the engine's Sprite (obfuscated org.andengine.c.g.j): takes its region's size.
package org.andengine.c.g;

public class j extends org.andengine.c.f.a_2 {
    private final org.andengine.opengl.d.d.b_2 region;
    public j(float x, float y, org.andengine.opengl.d.d.b_2 region, org.andengine.opengl.e.g vbom) {
        super(x, y, region.getWidth(), region.getHeight());
        this.region = region;
    }
    public org.andengine.opengl.d.d.b_2 l() { return region; }
    @Override protected String describeDetail() { return " " + region.getName(); }
}
