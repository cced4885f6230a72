// Stands in for the engine's DelayModifier (obfuscated org.andengine.c.b.h): waits, then finishes.
package org.andengine.c.b;

public class h extends org.andengine.unnamed.BaseEntityModifier {
    public h(float duration) { super(duration, null); }
}
