// Stands in for the engine's TiledSprite (obfuscated org.andengine.c.g.k): one tile of a tiled region.
package org.andengine.c.g;

public class k extends j {
    private int tile;
    public k(float x, float y, org.andengine.opengl.d.d.g region, org.andengine.opengl.e.g vbom) { super(x, y, region, vbom); }
    public void j(int index) { tile = index; }
    public int u() { return tile; }
    public org.andengine.opengl.d.d.c s() { return (org.andengine.opengl.d.d.c) l(); }
    @Override protected String describeDetail() { return super.describeDetail() + "#" + tile; }
}
