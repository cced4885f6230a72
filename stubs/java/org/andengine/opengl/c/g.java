// Stand-in for the obfuscated engine type org.andengine.opengl.c.g (ShaderProgram).
// Part of the engine stand-in: see README.
package org.andengine.opengl.c;

public class g {
    public g(String p0, String p1) { }    // ShaderProgram(vertexSrc, fragmentSrc)
    protected int j;    // mProgramID (read by ColorReplaceShader)
    /**
     * This always returns 0; the engine's program returns the linked uniform's location and throws
     * for a name it does not know.
     */
    public int c(String p0) { return 0; }    // getUniformLocation
    protected void a(org.andengine.opengl.util.e p0) {  }    // link(GLState) -- overridden, must not declare checked exceptions
    public void a(org.andengine.opengl.util.e p0, org.andengine.opengl.e.a.c p1) {  }    // bind(GLState, VBOAttributes) -- overridden
    public void b(org.andengine.opengl.util.e p0) {  }    // unbind(GLState) -- overridden
}
