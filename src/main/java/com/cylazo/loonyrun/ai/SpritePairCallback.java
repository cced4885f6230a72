/*
 * This timer callback hands SpritePairTask to race.activity.a, so the sprite pair change runs
 * through the activity, not the engine.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.g.j;

class SpritePairCallback implements org.andengine.b.b.d.a_2{
	
	final RaceScene race;
	private final j sprite;
	private final j otherSprite;
	
	SpritePairCallback(RaceScene race, j sprite, j otherSprite){
		this.race = race;
		this.sprite = sprite;
		this.otherSprite = otherSprite;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		race.activity.a(new SpritePairTask(this, sprite, otherSprite));
	}
}
