/*
 * Bomb sprite that runs its hit checks on each d(secondsElapsed) call and then calls the
 * superclass. A non-friendly bomb that hits the player sprite leaves pendingSpawns and is
 * broadcast as 'b' with its id and grid offsets. It also adds a pooled explosion sprite to scene
 * layer f(6), which BombExplodeCallback hands back after 0.6, and kills the player unless the
 * player is airborne. Otherwise, in practice mode, each of the three AI players is tested: a hit
 * on its indicator can trigger a jump action, and a hit on its sprite ends the bomb locally
 * through BombRemoveCallback.
 */
package com.cylazo.loonyrun.ai;

class BombSprite extends org.andengine.c.g.a_2 {

	/**
	 * Grid coordinates from ObjectSpawnTask; the sprite sits at 32 times these, so 5 gives pixel
	 * 160.
	 */
	private final float offsetX;
	private final float offsetY;
	/**
	 * When true, the player-hit branch is skipped, but the practice-mode AI checks still apply.
	 */
	boolean friendly;
	int id;
	final ObjectSpawnTask parent;

	BombSprite(ObjectSpawnTask spawnTask, float pX, float pY, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager, boolean friendly, int id, float offsetX, float offsetY) {
		super(pX, pY, textureRegion, vertexBufferObjectManager);
		parent = spawnTask;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.friendly = friendly;
		this.id = id;
	}

	@Override
	protected void d(float secondsElapsed) {

		// The AI checks run only when this branch doesn't, so in a frame where the player is hit
		// no AI is tested.
		if (!friendly && parent.owner.playerSprite.a(this)) {
			this.h(true);
			this.e(false);
			parent.owner.pendingSpawns.remove(Integer.valueOf(id));
			// Passes the same id and the original grid coordinates back to broadcast.
			this.parent.owner.broadcast('b', id, offsetX, offsetY);

			float expX = this.J();
			float expY = this.K();

			org.andengine.c.g.a_2 expSprite = (org.andengine.c.g.a_2) this.parent.owner.spritePool.g();

			expSprite.a(expX, expY);

			expSprite.a(40L, false);

			if (!expSprite.E())
				this.parent.owner.scene.f(6).d(expSprite);

			this.parent.owner.engine.a(new org.andengine.b.b.d.b_2(0.6F, new BombExplodeCallback(this, expSprite)));

			// The player dies only when on the ground, neither jumping nor
			// falling.
			if (!this.parent.owner.isAirborne()) {
				this.parent.owner.killPlayer();
			}

			// Sound plays only within 300 units horizontally: a player at 500 and a blast at 750
			// differ by 250, so it plays.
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
				// An AI reacts only when the bomb hits its indicator, the id isn't in its usedIds,
				// it is on the ground and it has no pending parameters.
				if (aiPlayer.getIndicatorSprite().a(this) && !aiPlayer.usedIds.contains(id) && aiPlayer.isTouchingGround() && aiPlayer.pendingParams.isEmpty()) {
					// 70 % de probabilidad que salte sobre
					double random = Math.random();
					if (random < 0.7) {
						aiPlayer.pendingParams.put("action", "jump");
						aiPlayer.pendingParams.put("probabilidad", "0.65");
						aiPlayer.applyAction(PowerType.salta, aiPlayer.pendingParams);
					} else {
						aiPlayer.pendingParams.put("action", "secuenciaYsalto");
						// Yields -1, -2 or -3: a random value of 0.5 gives 2.5, negated -2.5,
						// truncated -2, so the string is "-2,-3,2".
						int randomInt = (int) (((Math.random() * 3) + 1) * -1);
						aiPlayer.pendingParams.put("secuenciaYsalto", randomInt + "," + (randomInt - 1) + "," + (randomInt * -1));
						aiPlayer.applyAction(PowerType.secuenciaYsalto, aiPlayer.pendingParams);
					}
				}
				if (aiPlayer.getSprite().a(this) && !aiPlayer.usedIds.contains(id)) {
					// En caso de falling o de jumping no intentar
					// cambiar posición
					if (aiPlayer.isTouchingGround()) {
						aiPlayer.respawn();
					}
					for (int j = 0; j < 3; j++) {
						parent.owner.aiPlayers[j].usedIds.remove(Integer.valueOf(id));
					}

					// Unlike a player hit, this branch does not call broadcast, so the bomb is
					// not re-created.
					this.h(true);
					this.e(false);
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

					this.parent.owner.engine.a(new org.andengine.b.b.d.b_2(0.6F, new BombRemoveCallback(this, expSprite)));
				}
			}

		}

		super.d(secondsElapsed);
	}
}
