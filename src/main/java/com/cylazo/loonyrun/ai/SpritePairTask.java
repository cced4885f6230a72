/*
 * Calls sprite.e with otherSprite, then e(false) and h(true) on otherSprite. SpritePairCallback
 * queues this task through the activity.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.g.j;

class SpritePairTask implements Runnable{

	final SpritePairCallback parent;
	private final j sprite;
	private final j otherSprite;
	
	SpritePairTask(SpritePairCallback parent, j sprite, j otherSprite){
		this.parent = parent;
		this.sprite = sprite;
		this.otherSprite = otherSprite;
	}
	
	@Override
	public void run() {
		sprite.e(otherSprite);
		otherSprite.e(false);
		otherSprite.h(true);
	}
}
