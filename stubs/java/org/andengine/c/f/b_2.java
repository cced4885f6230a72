// Stand-in for the obfuscated engine type org.andengine.c.f.b_2 (IAreaShape / IShape).
// Part of the engine stand-in: see README.
package org.andengine.c.f;

public interface b_2 extends org.andengine.c.c_2 {
    float L();    // getWidth
    float O();    // getHeight
    void a(float p0, float p1);    // setPosition
    void b(float p0);    // setAlpha
    void e(boolean p0);    // setVisible
    boolean f(float p0, float p1);    // contains(x,y)
}
