// Stands in for the engine's Font (obfuscated org.andengine.opengl.b.e): its size sizes the texts.
package org.andengine.opengl.b;

public class e {
    private final float size;
    public e(float size) { this.size = size; }
    public float getSize() { return size; }
    public void i() { }    // load: uploads the glyph texture in the engine
}
