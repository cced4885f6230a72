// Stands in for the engine's TiledTextureRegion (obfuscated org.andengine.opengl.d.d.c): a bitmap
// cut in columns x rows; its size is one tile's.
package org.andengine.opengl.d.d;

public class c implements g {
    private final String name;
    private final float tileWidth, tileHeight;
    private final int columns, rows;
    public c(String name, float width, float height, int columns, int rows) {
        this.name = name; this.columns = columns; this.rows = rows;
        tileWidth = width / columns; tileHeight = height / rows;
    }
    public c q() { return new c(name, tileWidth * columns, tileHeight * rows, columns, rows); }
    public b_2 a() { return q(); }
    public int getTileCount() { return columns * rows; }
    public float getWidth() { return tileWidth; }
    public float getHeight() { return tileHeight; }
    public String getName() { return name; }
}
