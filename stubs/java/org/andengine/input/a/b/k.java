// Stand-in for the obfuscated engine type org.andengine.input.a.b.k (IScrollDetectorListener).
// Part of the engine stand-in: see README.
package org.andengine.input.a.b;

public interface k {
    void a(org.andengine.input.a.b.j p0, int p1, float p2, float p3);    // onScrollStarted -- implemented by ScrollPanel
    void b(org.andengine.input.a.b.j p0, int p1, float p2, float p3);    // onScroll -- implemented by ScrollPanel
    void c(org.andengine.input.a.b.j p0, int p1, float p2, float p3);    // onScrollFinished -- implemented by ScrollPanel
}
