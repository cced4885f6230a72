/*
 * Handler whose a(...) sets canAct to true and autoJumpBlocked to false on its AiPlayer, like
 * JumpEndHandler but without applying salta.
 */
package com.cylazo.loonyrun.ai;

class LandHandler implements org.andengine.b.b.d.a_2 {
	final AiPlayer player;

	LandHandler(AiPlayer player) {
		this.player = player;
	}

	@Override
	public void a(org.andengine.b.b.d.b_2 pB2dRunnableForAll) {
		player.canAct = true;
		player.autoJumpBlocked = false;
	}
}
