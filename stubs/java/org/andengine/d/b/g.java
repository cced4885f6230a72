// Stand-in for the obfuscated engine type org.andengine.d.b.g (TMXObjectGroupProperty): a name and a value.
// Part of the engine stand-in: see README.
package org.andengine.d.b;

public class g {
    private final String name, value;

    g(String n, String v) { name = n; value = v; }
    public String a() { return name; }    // getName
    public String b() { return value; }    // getValue
}
