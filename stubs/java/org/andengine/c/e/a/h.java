// Stands in for the engine's SpriteBackground (obfuscated org.andengine.c.e.a.h): a sprite drawn
// behind the scene, which only drawing would use.
package org.andengine.c.e.a;

public class h extends b_2 {
    public h(org.andengine.c.g.j sprite) { super(0f, 0f, 0f); }
}
