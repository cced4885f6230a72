// Stand-in for the obfuscated engine type org.andengine.unnamed.SoundManager (Engine.getSoundManager() result).
// Part of the engine stand-in: see README.
package org.andengine.unnamed;

public class SoundManager {
}
