// Stand-in for the obfuscated engine type org.andengine.opengl.e.g (VertexBufferObjectManager).
// Part of the engine stand-in: see README.
package org.andengine.opengl.e;

public class g {
}
