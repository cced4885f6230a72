// Stand-in for the obfuscated engine type org.andengine.unnamed.MusicManager (Engine.getMusicManager() result).
// Part of the engine stand-in: see README.
package org.andengine.unnamed;

public class MusicManager {
}
