/*
 * On each update, this coin sprite checks whether the player sprite collides with it. If so, and
 * the coin is not yet collected and is close enough, it plays a sound, adds to the score, then
 * calls e(false) and h(true) on itself.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.resources.GameSettings;

class PickupSprite extends org.andengine.c.g.a_2{

	final RaceScene race;
	boolean collected = false;
	
	PickupSprite(RaceScene race, float x, float y, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager){
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.race = race;
	}
	
	@Override
	protected void d(float secondsElapsed)
	{
		super.d(secondsElapsed);
		
		if (race.playerSprite.a(this)) {
			if (!collected)
			{
				// Collision alone does not collect the coin: the J() gap must be under 20 and the
				// K() gap under 26. For example, gaps of 15 and 30 collect nothing.
				float deltaX = Math.abs(race.playerSprite.J() - J());
				float deltaY = Math.abs(race.playerSprite.K() - K());
				if ((deltaX < 20.0F) && (deltaY < 26.0F))
				{
					race.resourcesManager.coinPickupSound.j();
					GameSettings.getInstance().incrementScore();
					// The collected flag stops the score from being incremented again on later
					// updates.
					collected = true;
					this.e(false);
					this.h(true);
				}
			}
		}
	}
	
}
