// Stands in for the engine's TouchOptions (EngineOptions.getTouchOptions()): touch is dispatched as
// it comes, so multi-touch and the event interval change nothing here.
package org.andengine.unnamed;

public class TouchOptions {
    public TouchOptions a(boolean needsMultiTouch) { return this; }
    public TouchOptions a(long intervalMs) { return this; }
}
