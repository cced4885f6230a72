// Stand-in for the obfuscated engine type org.andengine.d.b.a_2 (TMXLayer): an entity covering the map
// (centre-anchored, bottom-left at 0,0) holding its tiles' global ids, row by row from the top; no drawing.
// Part of the engine stand-in: see README.
package org.andengine.d.b;

import org.w3c.dom.Element;

public class a_2 extends org.andengine.c.a_2 {
    /**
     * Only global ids are kept here; the engine's layer holds a tile object for each cell, with
     * its texture region, which this stub never builds.
     */
    public final int[] tiles;
    private final org.andengine.unnamed.TMXProperties properties = new org.andengine.unnamed.TMXProperties();

    a_2(Element l, int width, int height) throws Exception {
        super(width / 2f, height / 2f, width, height);
        c.props(l, properties::put);
        tiles = new int[c.i(l, "width") * c.i(l, "height")];
        Element data = c.kids(l, "data").get(0);
        String enc = data.getAttribute("encoding"), comp = data.getAttribute("compression");
        if (enc.equals("csv")) {
            String[] s = data.getTextContent().trim().split("\\s*,\\s*");
            for (int i = 0; i < tiles.length; i++) tiles[i] = (int) (Long.parseLong(s[i]) & 0x1FFFFFFF);
        } else if (enc.equals("base64")) {
            java.io.InputStream in = new java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(data.getTextContent().trim()));
            if (comp.equals("zlib")) in = new java.util.zip.InflaterInputStream(in);
            if (comp.equals("gzip")) in = new java.util.zip.GZIPInputStream(in);
            java.io.DataInputStream d = new java.io.DataInputStream(in);
            for (int i = 0; i < tiles.length; i++) tiles[i] = Integer.reverseBytes(d.readInt()) & 0x1FFFFFFF;
        } else {
            java.util.ArrayList<Element> t = c.kids(data, "tile");
            for (int i = 0; i < tiles.length; i++) tiles[i] = (int) (Long.parseLong("0" + t.get(i).getAttribute("gid")) & 0x1FFFFFFF);
        }
    }
    public org.andengine.unnamed.TMXProperties s() { return properties; }    // getTMXLayerProperties
}
