/*
 * Callback that, when its timer fires, passes the explosion sprite it holds to the scene's
 * spritePool through c; BombSprite schedules it after an AI hit.
 */
package com.cylazo.loonyrun.ai;

class BombRemoveCallback implements org.andengine.b.b.d.a_2 {

	final BombSprite owner;
	private final org.andengine.c.g.a_2 sprite;

	BombRemoveCallback(BombSprite bombSprite, org.andengine.c.g.a_2 sprite) {
		this.owner = bombSprite;
		this.sprite = sprite;
	}

	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		this.owner.parent.owner.spritePool.c(this.sprite);
	}
}
