// Stand-in for the obfuscated engine type org.andengine.d.b.h (TMXObjectProperty): a name and a value.
// Part of the engine stand-in: see README.
package org.andengine.d.b;

public class h extends g {
    h(String n, String v) { super(n, v); }
}
