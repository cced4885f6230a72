// Stand-in for the obfuscated engine type org.andengine.d.a.a.a.c.a_2 (EarClippingTriangulator): splits a simple
// polygon into triangles by ear clipping. Part of the engine stand-in: see README.
package org.andengine.d.a.a.a.c;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public a_2() { }
    public List a(List p0) {    // computeTriangles(List<Vector2>) -> List<Vector2>, three vertices a triangle, counter-clockwise
        List<Vector2> v = new ArrayList<Vector2>(p0), out = new ArrayList<Vector2>();
        float area = 0;
        for (int i = 0; i < v.size(); i++) area += cross(v.get(i), v.get((i + 1) % v.size()), new Vector2());
        if (area < 0) java.util.Collections.reverse(v);
        while (v.size() > 3) {
            int n = v.size(), ear = -1;
            for (int i = 0; i < n && ear < 0; i++) {
                Vector2 a = v.get((i + n - 1) % n), b = v.get(i), c = v.get((i + 1) % n);
                if (cross(a, b, c) <= 0) continue;
                boolean empty = true;
                for (Vector2 q : v) if (!q.equals(a) && !q.equals(b) && !q.equals(c) && cross(a, b, q) >= 0 && cross(b, c, q) >= 0 && cross(c, a, q) >= 0) empty = false;
                if (empty) ear = i;
            }
            if (ear < 0) ear = 0;    // degenerate rest (collinear points): clip anyway
            out.add(v.get((ear + n - 1) % n)); out.add(v.get(ear)); out.add(v.get((ear + 1) % n));
            v.remove(ear);
        }
        out.addAll(v);
        return out;
    }
    private static float cross(Vector2 a, Vector2 b, Vector2 c) {    // > 0 when a, b, c turn left
        return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
    }
}
