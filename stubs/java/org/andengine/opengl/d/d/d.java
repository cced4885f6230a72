// Stands in for the engine's TextureRegion (obfuscated org.andengine.opengl.d.d.d): an asset
// file's region, sized from the bitmap.
package org.andengine.opengl.d.d;

public class d implements b_2 {
    private final String name;
    private float width, height;
    public d(String name, float width, float height) { this.name = name; this.width = width; this.height = height; }
    /** Sets the region's size (the game stretches repeated strips with it). */
    public void b(float width, float height) { this.width = width; this.height = height; }
    public b_2 a() { return new d(name, width, height); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public String getName() { return name; }
}
