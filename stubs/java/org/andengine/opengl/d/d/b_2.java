// Stands in for the engine's ITextureRegion (obfuscated org.andengine.opengl.d.d.b_2).
package org.andengine.opengl.d.d;

public interface b_2 {
    b_2 a();    // deepCopy
    float getWidth();
    float getHeight();
    /** The asset file the region was cut from. */
    String getName();
}
