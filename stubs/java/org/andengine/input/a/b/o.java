// Stand-in for the obfuscated engine type org.andengine.input.a.b.o (SurfaceScrollDetector): a scroll detector
// measuring on the surface, whose y axis points down. Part of the engine stand-in: see README.
package org.andengine.input.a.b;

public class o extends org.andengine.input.a.b.j {
    public o(org.andengine.input.a.b.k p0) { super(p0); }
    @Override
    float y(org.andengine.input.a.a_2 ev) { return -ev.c(); }
}
