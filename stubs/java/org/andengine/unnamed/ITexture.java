// Stand-in for the obfuscated engine type org.andengine.unnamed.ITexture (ITexture).
// Part of the engine stand-in: see README.
package org.andengine.unnamed;

public interface ITexture {
    void h();    // unload()
}
