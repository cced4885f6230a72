// Stand-in for the obfuscated engine type org.andengine.d.b.f (TMXObjectGroup): a map's object group.
// Part of the engine stand-in: see README.
package org.andengine.d.b;

import java.util.ArrayList;
import org.w3c.dom.Element;

public class f {
    private final ArrayList<e> objects = new ArrayList<e>();
    private final ArrayList<g> properties = new ArrayList<g>();

    f(Element group) {
        c.props(group, (n, v) -> properties.add(new g(n, v)));
        for (Element o : c.kids(group, "object")) objects.add(new e(o));
    }
    public ArrayList d() { return objects; }    // getTMXObjects (d.b.e)
    public ArrayList e() { return properties; }    // getTMXObjectGroupProperties (d.b.g), in file order
}
