// Stand-in for the obfuscated engine type org.andengine.d.b.j (TMX polygon/polyline): its points, relative to
// the object. Part of the engine stand-in: see README.
package org.andengine.d.b;

import java.util.ArrayList;

public class j {
    private final ArrayList<k> points = new ArrayList<k>();

    j(String s) {    // "x,y x,y ..."
        for (String xy : s.trim().split("\\s+")) {
            String[] v = xy.split(",");
            points.add(new k(Float.parseFloat(v[0]), Float.parseFloat(v[1])));
        }
    }
    public ArrayList a() { return points; }    // points (d.b.k)
}
