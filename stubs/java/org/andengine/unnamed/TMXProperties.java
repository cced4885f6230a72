// Stand-in for the engine's TMXProperties (never named by the game; TMXLayer.s() returns it): a layer's
// properties by name. Part of the engine stand-in: see README.
package org.andengine.unnamed;

public class TMXProperties extends java.util.LinkedHashMap<String, String> {
    public boolean a(String p0, String p1) { return p1.equals(get(p0)); }    // containsTMXProperty(name, value)
}
