// Stand-in for the obfuscated engine type org.andengine.d.b.p (TMXTileSet): a map's tile set; no drawing, so its
// texture holds nothing. Part of the engine stand-in: see README.
package org.andengine.d.b;

public class p {
    /**
     * Every call returns a new empty texture, unlike the engine's tile set, which returns its one
     * loaded texture.
     */
    public org.andengine.unnamed.ITexture g() { return () -> { }; }    // getTexture (unload does nothing)
}
