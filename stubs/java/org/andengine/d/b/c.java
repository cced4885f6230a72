// Stand-in for the obfuscated engine type org.andengine.d.b.c (TMXLoader): parses a Tiled .tmx map (orthogonal;
// tile layers in CSV, base64 (zlib/gzip) or XML; object groups with properties, polygons and polylines) from the
// assets. Part of the engine stand-in: see README.
package org.andengine.d.b;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class c {
    private final android.content.res.AssetManager assets;

    /**
     * The texture manager, texture options and buffer manager are ignored, whereas the engine's
     * loader uses them to load the tile set textures and build the layers' buffers.
     */
    public c(android.content.res.AssetManager p0, org.andengine.unnamed.TextureManager p1, org.andengine.opengl.d.h p2, org.andengine.opengl.e.g p3) { assets = p0; }    // TMXLoader(assets, textureManager, options, vbom)
    public q a(String name) throws Exception {    // loadFromAsset(name); a missing file throws as on a device
        try (java.io.InputStream in = assets.open(name)) {
            return new q(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
        }
    }

    static ArrayList<Element> kids(Element e, String tag) {    // direct child elements named tag
        ArrayList<Element> l = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && n.getNodeName().equals(tag)) l.add((Element) n);
        return l;
    }
    static int i(Element e, String attr) {    // integer attribute (Tiled may write decimals), 0 when absent
        String s = e.getAttribute(attr);
        return s.isEmpty() ? 0 : (int) Float.parseFloat(s);
    }
    static void props(Element e, BiConsumer<String, String> add) {    // <properties><property name value/> of e
        for (Element ps : kids(e, "properties"))
            for (Element p : kids(ps, "property")) add.accept(p.getAttribute("name"), p.hasAttribute("value") ? p.getAttribute("value") : p.getTextContent());
    }
}
