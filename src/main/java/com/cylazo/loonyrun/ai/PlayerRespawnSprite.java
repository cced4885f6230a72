/*
 * Modifier subclass built from a duration, from and to coordinates and an ease function; after the
 * superclass a(entity) runs, it queues a RespawnTask on the engine.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class PlayerRespawnSprite extends org.andengine.c.b.w {
	final RaceScene owner;

	PlayerRespawnSprite(RaceScene raceScene, float duration, float fromX, float fromY, float toX, float toY, org.andengine.f.l.a.ai easeFunction) {
		super(duration, fromX, fromY, toX, toY, easeFunction);
		this.owner = raceScene;
	}

	@Override
	protected void a(c_2 entity) {
		super.a(entity);
		owner.engine.a(new RespawnTask(this));
	}
}
