/*
 * Draws one sprite repeated side by side across a width, shifted by a scroll value scaled by
 * scrollFactor. The tile step is sprite.N(), multiplied by expand in the four-argument
 * constructor.
 */
package com.cylazo.loonyrun;

public class ParallaxLayer {

	// ===========================================================
	// Fields
	// ===========================================================

	final org.andengine.c.f.a_2 sprite;
	final float scrollFactor;
	final float tileSize;
	final boolean repeat;

	// ===========================================================
	// Constructors
	// ===========================================================
	public ParallaxLayer(float pScrollFactor,
			org.andengine.c.f.a_2 pSprite) {
		scrollFactor = pScrollFactor;
		sprite = pSprite;
		repeat = false;
		tileSize = sprite.N();
	}

	public ParallaxLayer(float pScrollFactor,
			org.andengine.c.f.a_2 pSprite, boolean pRepeat) {
		scrollFactor = pScrollFactor;
		sprite = pSprite;
		repeat = pRepeat;
		tileSize = sprite.N();
	}
	
	public ParallaxLayer(float pScrollFactor,
			org.andengine.c.f.a_2 pSprite, boolean pRepeat, int expand) {
		scrollFactor = pScrollFactor;
		sprite = pSprite;
		repeat = pRepeat;
		tileSize = sprite.N() * expand;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Draw the layer, repeating the sprite horizontally.
	 *
	 * @param scroll Current scroll value
	 * @param pWidth Width to fill; 0 uses the camera width
	 */
	public void draw(org.andengine.opengl.util.e pGL, org.andengine.b.a.b_2 pCamera, float scroll, float pWidth)
	{
		pGL.E();
		if ( pWidth == 0 ) {
			pWidth = pCamera.w();
		}
		
		// Java's % keeps the sign of the dividend, and the loop below moves any positive remainder
		// down one tile, so the first tile starts at or left of 0. For example, tileSize 100,
		// scroll 250 and factor 1 give 50, then -50.
		float firstTileOffset = (scroll * scrollFactor) % tileSize;

		while (firstTileOffset > 0)
		{
			firstTileOffset -= tileSize;
		}

		pGL.a(firstTileOffset, 0, 0);
		do
		{
			sprite.a(pGL, pCamera);

			// Each step passes tileSize - 1 while the counter advances by a full tileSize. With a
			// start of -50, tileSize 100 and width 480, the sprite is drawn six times; the
			// do-while always draws it at least once.
			pGL.a(tileSize -1, 0, 0);

			firstTileOffset += tileSize;

		} while (firstTileOffset < pWidth);
		pGL.F();
	}
}
