/*
 * Handler whose a(...) applies PowerType.salta to the AiPlayer's self with a null second argument,
 * then sets canAct to true and autoJumpBlocked to false, in that order.
 */
package com.cylazo.loonyrun.ai;

class JumpEndHandler implements org.andengine.b.b.d.a_2 {
	final AiPlayer player;

	JumpEndHandler(AiPlayer player) {
		this.player = player;
	}

	@Override
	public void a(org.andengine.b.b.d.b_2 pB2dRunnableForAll) {
		player.self.applyAction(PowerType.salta, null);
		player.canAct = true;
		player.autoJumpBlocked = false;
	}
}
