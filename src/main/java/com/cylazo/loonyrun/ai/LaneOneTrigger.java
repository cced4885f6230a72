package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class LaneOneTrigger extends org.andengine.c.b.t {

	final RaceStartModifier parent;
	
	LaneOneTrigger(RaceStartModifier paramRaceStartModifier, org.andengine.c.b.p paramp, int paramInt) {
		super(paramp, paramInt);
		parent = paramRaceStartModifier;
	}

	@Override
	protected void a(Object pItem) {
		a((c_2) pItem);
	}

	/**
	 * Ends the modifier chain for the arrow at y 340. No further modifier follows.
	 */
	protected void a(c_2 pItem) {
		super.a(pItem);

		pItem.e(false);
		pItem.h(true);

	}
}
