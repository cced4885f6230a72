/*
 * Box sprite with the same hit flow as BombSprite: a player hit from a non-friendly box removes it
 * from pendingSpawns, broadcasts 'b', shows a pooled explosion and kills a grounded player. In
 * practice mode the AI players are tested instead. Here an indicator hit first passes a 60% roll
 * and then picks a plain jump or a jump sequence. A sprite hit respawns a grounded AI and ends the
 * box locally through EnemyRemoveCallback.
 */
package com.cylazo.loonyrun.ai;

class EnemySprite extends org.andengine.c.g.a_2 {

	/**
	 * Grid coordinates from ObjectSpawnTask, passed unchanged to broadcast.
	 */
	private final float offsetX;
	private final float offsetY;
	boolean friendly;
	int id;
	final ObjectSpawnTask parent;

	EnemySprite(ObjectSpawnTask spawnTask, float pX, float pY, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager, boolean friendly, int id, float offsetX, float offsetY) {
		super(pX, pY, textureRegion, vertexBufferObjectManager);
		parent = spawnTask;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.friendly = friendly;
		this.id = id;
	}

	@Override
	protected void d(float secondsElapsed) {

		if (!friendly && parent.owner.playerSprite.a(this)) {
			this.h(true);
			this.e(false);
			parent.owner.pendingSpawns.remove(Integer.valueOf(id));
			this.parent.owner.broadcast('b', id, offsetX, offsetY);

			float expX = this.J();
			float expY = this.K();

			org.andengine.c.g.a_2 expSprite = (org.andengine.c.g.a_2) this.parent.owner.spritePool.g();

			expSprite.a(expX, expY);

			expSprite.a(40L, false);

			if (!expSprite.E())
				this.parent.owner.scene.f(6).d(expSprite);

			this.parent.owner.engine.a(new org.andengine.b.b.d.b_2(0.6F, new EnemyExplodeCallback(this, expSprite)));

			// The player dies only when neither jumping nor falling.
			if (!this.parent.owner.isAirborne()) {
				this.parent.owner.killPlayer();
			}

			if (Math.abs(this.parent.owner.playerSprite.J() - expX) < 300) {
				this.parent.owner.resourcesManager.explosion1Sound.j();
			}

			if (parent.owner.practiceMode) {
				for (int i = 0; i < 3; i++) {
					parent.owner.aiPlayers[i].usedIds.remove(Integer.valueOf(id));
				}
			}

		} else if (parent.owner.practiceMode) {
			// Comprobar el impacto sobre cada IA
			for (int i = 0; i < 3; i++) {
				AiPlayer aiPlayer = this.parent.owner.aiPlayers[i];
				if (aiPlayer.getIndicatorSprite().a(this) && !aiPlayer.usedIds.contains(id) && aiPlayer.isTouchingGround() && aiPlayer.pendingParams.isEmpty()) {
					// 60 % de probabilidad que salte sobre
					if (Math.random() < 0.6) {
						// Overall odds per trigger are 0.6 × 0.65 = 0.39 for a plain jump and 0.6
						// × 0.35 = 0.21 for the sequence; the rest of the time nothing happens.
						double random = Math.random();
						if (random < 0.65) {
							// The plain jump passes null and leaves pendingParams empty, unlike
							// the bomb's jump, which fills it first.
							aiPlayer.applyAction(PowerType.salta, null);
						} else {
							aiPlayer.pendingParams.put("action", "secuenciaYsalto");
							// Same derivation as in BombSprite: the value is -1, -2 or -3, and -1
							// gives "-1,-2,1".
							int randomInt = (int) (((Math.random() * 3) + 1) * -1);
							aiPlayer.pendingParams.put("secuenciaYsalto", randomInt + "," + (randomInt - 1) + "," + (randomInt * -1));
							aiPlayer.applyAction(PowerType.secuenciaYsalto, aiPlayer.pendingParams);
						}
					}
				}
				if (aiPlayer.getSprite().a(this) && !aiPlayer.usedIds.contains(id)) {
					// En caso de falling o de jumping no intentar
					// cambiar
					// posición
					if (aiPlayer.isTouchingGround()) {
						aiPlayer.respawn();
					}
					for (int j = 0; j < 3; j++) {
						parent.owner.aiPlayers[j].usedIds.remove(Integer.valueOf(id));
					}

					this.h(true);
					this.e(false);
					// This branch does not call broadcast, so the box is not re-created.
					this.parent.owner.pendingSpawns.remove(Integer.valueOf(id));

					float expX = this.J();
					float expY = this.K();

					org.andengine.c.g.a_2 expSprite = (org.andengine.c.g.a_2) this.parent.owner.spritePool.g();

					expSprite.a(expX, expY);

					expSprite.a(40L, false);

					if (Math.abs(this.parent.owner.playerSprite.J() - expX) < 300) {
						this.parent.owner.resourcesManager.explosion2Sound.j();
					}

					if (!expSprite.E())
						this.parent.owner.scene.f(6).d(expSprite);

					this.parent.owner.engine.a(new org.andengine.b.b.d.b_2(0.6F, new EnemyRemoveCallback(this, expSprite)));
				}
			}
		}

		super.d(secondsElapsed);
	}

}
