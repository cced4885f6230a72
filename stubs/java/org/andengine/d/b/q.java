// Stand-in for the obfuscated engine type org.andengine.d.b.q (TMXTiledMap): the parsed map; its tile layers are
// its children. Part of the engine stand-in: see README.
package org.andengine.d.b;

import java.util.ArrayList;
import org.w3c.dom.Element;

public class q extends org.andengine.c.a_2 {
    private final int columns, rows, tileWidth, tileHeight;
    private final ArrayList<p> tileSets = new ArrayList<p>();
    private final ArrayList<a_2> layers = new ArrayList<a_2>();
    private final ArrayList<f> groups = new ArrayList<f>();

    q(Element m) throws Exception {
        columns = c.i(m, "width"); rows = c.i(m, "height"); tileWidth = c.i(m, "tilewidth"); tileHeight = c.i(m, "tileheight");
        // Tile set elements are only counted; their first ids, images and tile properties are not
        // read, unlike the engine's loader.
        for (Element t : c.kids(m, "tileset")) tileSets.add(new p());
        for (Element l : c.kids(m, "layer")) {
            a_2 layer = new a_2(l, c.i(l, "width") * tileWidth, c.i(l, "height") * tileHeight);
            layers.add(layer);
            d(layer);
        }
        for (Element g : c.kids(m, "objectgroup")) groups.add(new f(g));
    }
    public int b() { return columns; }    // getTileColumns
    public int c() { return rows; }    // getTileRows
    public int d() { return tileWidth; }    // getTileWidth
    public int e() { return tileHeight; }    // getTileHeight
    public ArrayList f() { return tileSets; }    // getTMXTileSets (d.b.p)
    public ArrayList g() { return layers; }    // getTMXLayers (d.b.a_2)
    public ArrayList h() { return groups; }    // getTMXObjectGroups (d.b.f)
}
