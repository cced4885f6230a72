// Stand-in for the obfuscated engine type org.andengine.b.a.a.a.c (BaseOnScreenControl): base type of the on-screen
// controls, a HUD. Part of the engine stand-in: see README.
package org.andengine.b.a.a.a;

public class c extends org.andengine.b.a.a.a_2 {
}
