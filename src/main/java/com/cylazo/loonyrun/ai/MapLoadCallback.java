package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

/**
 * Fires after the random delay from scheduleMapLoad.
 */
class MapLoadCallback implements org.andengine.b.b.d.a_2 {
	final AiPlayer owner;

	MapLoadCallback(AiPlayer owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.andengine.b.b.d.b_2 timer) {
		org.andengine.f.e.a_2.c("Testing", "AIPlayer dice haber cargado ya el mapa");
		// The AI's name must be its 1-based spawn index as digits, e.g. "2" reads
		// startPositions[1].
		Vector2 spawn = owner.game.startPositions[Integer.valueOf(owner.getName()).intValue() - 1];
		if (spawn != null) {
			// Stored positions are 32 times body units, e.g. (320, 64) becomes (10, 2). A null
			// entry leaves the body parked.
			owner.body.setTransform(spawn.x / 32F, spawn.y / 32F, 0.0F);
			// The start is the first respawn point, for a bot that dies before its first sample.
			owner.spawnQueue.push(new Vector2(spawn.x / 32F, spawn.y / 32F));
			org.andengine.f.e.a_2.c("Testing", (new StringBuilder()).append("AIPlayer colocado en la posici\u00f3n ").append(spawn.x / 32F).append(", ").append(spawn.y / 32F).toString());
		}
		owner.game.onPlayerMapLoaded(false);
	}
}
