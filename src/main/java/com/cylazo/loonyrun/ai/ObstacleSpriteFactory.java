/*
 * Supplies particles to a particle system. Each call to b builds a sprite at the given point from
 * the race's smoke texture region, calls f(true) on it and returns it.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;
import org.andengine.c.e_2;
import org.andengine.c.g.j;

class ObstacleSpriteFactory implements e_2{

	final RaceScene race;
	
	ObstacleSpriteFactory(RaceScene race){
		this.race = race;
	}
	
	@Override
	public c_2 b(float x, float y)
	{
		return createSprite(x, y);
	}
	
	public j createSprite(float x, float y)
	{
		j sprite = new j(x, y, race.resourcesManager.smokeRegion, race.vertexBufferObjectManager);
		sprite.f(true);
		return sprite;
	}
}
