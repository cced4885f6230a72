// Stands in for the engine's TextureAtlasBuilderException (obfuscated org.andengine.opengl.d.a.b.a.f).
package org.andengine.opengl.d.a.b.a;

public class f extends java.lang.Exception {
    public f(String message) { super(message); }
}
