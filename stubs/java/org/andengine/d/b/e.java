// Stand-in for the obfuscated engine type org.andengine.d.b.e (TMXObject): an object of a group, in Tiled's
// pixels (y down), with its properties and polygon / polyline points. Part of the engine stand-in: see README.
package org.andengine.d.b;

import java.util.ArrayList;
import org.w3c.dom.Element;

public class e {
    private final int x, y, width, height;
    private final ArrayList<j> polygons = new ArrayList<j>();
    private final ArrayList<h> properties = new ArrayList<h>();

    e(Element o) {
        // Decimal values are cut to whole pixels here, so 12.7 gives 12, where the engine's
        // integer parsing throws on them.
        x = c.i(o, "x"); y = c.i(o, "y"); width = c.i(o, "width"); height = c.i(o, "height");
        c.props(o, (n, v) -> properties.add(new h(n, v)));
        for (Element poly : c.kids(o, "polygon")) polygons.add(new j(poly.getAttribute("points")));
        for (Element poly : c.kids(o, "polyline")) polygons.add(new j(poly.getAttribute("points")));
    }
    public int c() { return x; }    // getX
    public int d() { return y; }    // getY
    public int e() { return width; }    // getWidth
    public int f() { return height; }    // getHeight
    public ArrayList g() { return polygons; }    // polygons/polylines (d.b.j)
    public ArrayList h() { return properties; }    // getTMXObjectProperties (d.b.h)
}
