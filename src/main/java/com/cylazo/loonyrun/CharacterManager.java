/*
 * Builds the playable characters on first use. Each of personaje1.png to personaje4.png is read
 * from gfx/ with the values 7 and 3 into one shared 1024x1024 sprite sheet. Each resulting region
 * becomes a sprite wrapped in an ActorSprite, and the four actors are appended to a copy-on-write
 * list. getCharacters returns that same list, so callers see and change the shared actors rather
 * than a copy.
 */
package com.cylazo.loonyrun;

import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.e.a.c;

/**
 * Lazy singleton. The activity argument is used only on the first getInstance call, and the public
 * constructor bypasses the shared instance.
 */
public class CharacterManager {
	private CopyOnWriteArrayList characters;
	private static CharacterManager instance;
	
	public static CharacterManager getInstance(c activity) {
		if ( instance == null ) {
			instance = new CharacterManager(activity);
		}
		return instance;
	}

	public CharacterManager(c activity) {
		org.andengine.f.e.a_2.e("Testing", "Creando personajes");
		characters = new CopyOnWriteArrayList();
		
		org.andengine.opengl.d.a.a.c pSpriteSheet = new org.andengine.opengl.d.a.a.c(
				activity.o(), 1024, 1024,
				org.andengine.opengl.d.h.i);

		/* Set the root-path of the SpriteSheet */
		org.andengine.opengl.d.a.a.b_2.a("gfx/");

		/* TiledTextureRegions can be extracted from the SpriteSheet like so. */
		org.andengine.opengl.d.d.g mPlayerTexture1 = org.andengine.opengl.d.a.a.b_2.a(
				pSpriteSheet, activity, "personaje1.png", 7, 3);
		org.andengine.opengl.d.d.g mPlayerTexture2 = org.andengine.opengl.d.a.a.b_2.a(
				pSpriteSheet, activity, "personaje2.png", 7, 3);
		org.andengine.opengl.d.d.g mPlayerTexture3 = org.andengine.opengl.d.a.a.b_2.a(
				pSpriteSheet, activity, "personaje3.png", 7, 3);
		org.andengine.opengl.d.d.g mPlayerTexture4 = org.andengine.opengl.d.a.a.b_2.a(
				pSpriteSheet, activity, "personaje4.png", 7, 3);

		// If a(...) throws, g() is skipped and the exception goes to a_2.b. Construction still
		// goes on to create all four actors.
		try {
			pSpriteSheet
					.a(new org.andengine.opengl.d.a.b.a.a_2(
							0, 0, 0));
			pSpriteSheet.g();
		} catch (org.andengine.opengl.d.a.b.a.f e) {
			org.andengine.f.e.a_2.b(e);
		}

		
		org.andengine.opengl.e.g vbo = activity.n();
		
    	// characters.size() is read before each add, so the z indexes come out as 0, 1, 2 and 3 in
    	// list order. The first two actors start launched at x 0, and the last two start
    	// unlaunched at x 10000 and 15000.
    	characters.add(new ActorSprite(new org.andengine.c.g.a_2(0, 0, mPlayerTexture1, vbo), true, 0, 0, characters.size()));
		org.andengine.f.e.a_2.e("Testing", "Añadido personaje con id = 0");
    	characters.add(new ActorSprite(new org.andengine.c.g.a_2(0, 0, mPlayerTexture2, vbo), true, 0, 0, characters.size()));
		org.andengine.f.e.a_2.e("Testing", "Añadido personaje con id = 1");
    	characters.add(new ActorSprite(new org.andengine.c.g.a_2(0, 0, mPlayerTexture3, vbo), false, 10000, 0, characters.size()));
		org.andengine.f.e.a_2.e("Testing", "Añadido personaje con id = 2");
    	characters.add(new ActorSprite(new org.andengine.c.g.a_2(0, 0, mPlayerTexture4, vbo), false, 15000, 0, characters.size()));
		org.andengine.f.e.a_2.e("Testing", "Añadido personaje con id = 3");
		org.andengine.f.e.a_2.e("Testing", "Personajes creados");
	}

	public CopyOnWriteArrayList getCharacters() {
		return characters;
	}
}
