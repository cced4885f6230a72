// Stand-in for the obfuscated engine type org.andengine.opengl.d.d.g (ITiledTextureRegion).
// Part of the engine stand-in: see README.
package org.andengine.opengl.d.d;

public interface g extends org.andengine.opengl.d.d.b_2 {
}
