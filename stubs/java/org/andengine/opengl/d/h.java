// Stand-in for the obfuscated engine type org.andengine.opengl.d.h (TextureOptions).
// Part of the engine stand-in: see README.
package org.andengine.opengl.d;

/**
 * Identical empty constants here; AndEngine's texture options carry filter and wrap modes.
 */
public class h {
    public static final org.andengine.opengl.d.h a = new org.andengine.opengl.d.h();
    public static final org.andengine.opengl.d.h b = new org.andengine.opengl.d.h();
    public static final org.andengine.opengl.d.h e = new org.andengine.opengl.d.h();
    public static final org.andengine.opengl.d.h f = new org.andengine.opengl.d.h();
    public static final org.andengine.opengl.d.h h = new org.andengine.opengl.d.h();
    public static final org.andengine.opengl.d.h i = new org.andengine.opengl.d.h();
}
