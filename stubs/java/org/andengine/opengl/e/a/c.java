// Stand-in for the obfuscated engine type org.andengine.opengl.e.a.c (VertexBufferObjectAttributes).
// Part of the engine stand-in: see README.
package org.andengine.opengl.e.a;

public class c {
}
