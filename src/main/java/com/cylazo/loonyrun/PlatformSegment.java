/*
 * Builds a platform 20 high from 16-wide tiles: one left, one right and platformTiles - 2 center
 * pieces, each passed to d().
 */
package com.cylazo.loonyrun;

public class PlatformSegment extends org.andengine.c.a_2 {
	
	public PlatformSegment(int posX, int posY, int width, int zindex,
			org.andengine.opengl.d.d.d pLeftRegion,
			org.andengine.opengl.d.d.d pCenterRegion,
			org.andengine.opengl.d.d.d pRightRegion,
			org.andengine.opengl.e.g vbo) {
		super(posX, posY, width/16*16, 20f);

		
        // Width 70 gives 4 tiles at x 8, 24, 40 and 56. Widths 16 to 31 give one tile, so left and
        // right share x 8 and no center piece is added.
        int platformTiles = width / 16;
		org.andengine.f.e.a_2.e("Testing", "Plataforma tiles: " + platformTiles);

        // first left
		org.andengine.c.g.j platformLeftBody = new org.andengine.c.g.j(8, 10, pLeftRegion, vbo);
		
        // add right
		org.andengine.c.g.j platformRightBody = new org.andengine.c.g.j(platformTiles * 16 - 8, 10, pRightRegion, vbo);
		
		d(platformLeftBody);
		d(platformRightBody);
        // add center
        for (int i = 1; i <= platformTiles-2; ++i) {
        	org.andengine.c.g.j platformBody = new org.andengine.c.g.j(i * 16 + 8, 10, pCenterRegion, vbo);
			org.andengine.f.e.a_2.e("Testing", "Plataforma tile central " + i + ": x = 8" + i * 16);
        	d(platformBody);
        }
	}
}
