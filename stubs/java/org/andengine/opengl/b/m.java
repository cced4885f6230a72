// Stands in for the engine's StrokeFont (obfuscated org.andengine.opengl.b.m).
package org.andengine.opengl.b;

public class m extends e {
    public m(float size) { super(size); }
}
