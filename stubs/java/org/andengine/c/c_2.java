// Stand-in for the obfuscated engine type org.andengine.c.c_2 (IEntity).
// Part of the engine stand-in: see README.
package org.andengine.c;

public interface c_2 {
    float J();    // getX
    float K();    // getY
    void e(boolean p0);    // setVisible
    void h(boolean p0);    // setIgnoreUpdate
    void k(float p0);    // setRotation
    void d(org.andengine.c.c_2 p0);    // attachChild
}
