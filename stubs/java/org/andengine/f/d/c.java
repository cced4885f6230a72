// Stand-in for the obfuscated engine type org.andengine.f.d.c<T> (Callback<T>).
// Part of the engine stand-in: see README.
package org.andengine.f.d;

public interface c<T> {
    void a(T p0);    // onCallback(value) -- implemented by PurchaseCallback (T=Integer)
}
