package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

/**
 * Al terminar el movimiento deja al jugador en estado de victoria.
 */
class VictoryAction extends org.andengine.c.b.w {
	
	final LandAction land;

	VictoryAction(LandAction land, float pDuration, float pFromX, float pFromY, float pToX, float pToY) {
		super(pDuration, pFromX, pFromY, pToX, pToY);
		this.land = land;
	}

	/**
	 * Last link of the JumpAction, LandAction, VictoryAction chain; nothing is chained after
	 * Victoria.
	 */
	@Override
	protected void a(c_2 pItem) {
		land.jump.rankAction.parent.state = PlayerState.Victoria;
	}

}
