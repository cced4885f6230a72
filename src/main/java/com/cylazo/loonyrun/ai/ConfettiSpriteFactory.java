/*
 * Builds each confetti particle for the finish-line particle system from the race's confetti
 * region, and gives each particle a random colour tint.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;
import org.andengine.c.e_2;

class ConfettiSpriteFactory implements e_2{
	
	final FinishLineSprite2 finishLine;
	
	ConfettiSpriteFactory(FinishLineSprite2 finishLine){
		this.finishLine = finishLine;
	}
	
	@Override
	public c_2 b(float x, float y)
	{
		return createParticle(x, y);
	}
	
	public org.andengine.c.g.a_2 createParticle(float x, float y)
	{
		org.andengine.c.g.a_2 particle = new org.andengine.c.g.a_2(x, y, finishLine.race.resourcesManager.confettiRegion, finishLine.race.vertexBufferObjectManager);
		particle.f(true);
		// Red is in [0, 1). Green is scaled by 2 - red and capped at 1. Blue takes what is left of
		// a random 0 to 2 total, also capped at 1. For example, red 0.3 and a random 0.5 give
		// green 0.85, and a later random 0.8 gives blue 1.6 - 0.3 - 0.85 = 0.45.
		float red = (float)Math.random();
		float green = (float)(Math.random() * (2.0F - red));
		green = green > 1.0F ? 1.0F : green;
		float blue = (float)(Math.random() * 2) - red - green;
		blue = blue > 1.0F ? 1.0F : blue;
		particle.a(red,green,blue);
		return particle;
	}
}
