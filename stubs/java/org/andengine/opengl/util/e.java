// Stand-in for the obfuscated engine type org.andengine.opengl.util.e (GLState).
// Part of the engine stand-in: see README.
package org.andengine.opengl.util;

public class e {
    public void E() {  }    // pushModelViewGLMatrix
    public void F() {  }    // popModelViewGLMatrix
    public void a(float p0, float p1, float p2) {  }    // translateModelViewGLMatrixf
    public void s() {  }    // ? (SpinnerSprite draw; result unused)
    /**
     * Null here; AndEngine returns the current matrix.
     */
    public float[] M() { return null; }    // getModelViewProjectionGLMatrix (float[16])
}
