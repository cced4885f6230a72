// Stand-in for the obfuscated engine type org.andengine.unnamed.TextureManager (Activity.getTextureManager() result).
// Part of the engine stand-in: see README.
package org.andengine.unnamed;

public class TextureManager {
}
