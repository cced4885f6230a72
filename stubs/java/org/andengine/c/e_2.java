// Stand-in for the obfuscated engine type org.andengine.c.e_2 (IEntityFactory).
// Part of the engine stand-in: see README.
package org.andengine.c;

public interface e_2 {
    org.andengine.c.c_2 b(float p0, float p1);    // IEntityFactory.create(x,y) -- implemented by 4-5 game factories
}
