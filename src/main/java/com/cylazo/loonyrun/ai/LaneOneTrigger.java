/*
 * Subclass of t that RaceStartModifier builds around the upper arrow's (y 340) fade modifier with
 * count 2. Its a(c_2) only calls e(false) and h(true) on the item.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class LaneOneTrigger extends org.andengine.c.b.t {

	final RaceStartModifier parent;
	
	LaneOneTrigger(RaceStartModifier raceStartModifier, org.andengine.c.b.p modifier, int count) {
		super(modifier, count);
		parent = raceStartModifier;
	}

	@Override
	protected void a(Object pItem) {
		a((c_2) pItem);
	}

	protected void a(c_2 pItem) {
		super.a(pItem);

		pItem.e(false);
		pItem.h(true);

	}
}
