// Stands in for the engine's AudioOptions (EngineOptions.getAudioOptions()): sound and music are
// always available here.
package org.andengine.unnamed;

public class AudioOptions {
    public AudioOptions b(boolean needsSound) { return this; }
    public AudioOptions a(boolean needsMusic) { return this; }
}
