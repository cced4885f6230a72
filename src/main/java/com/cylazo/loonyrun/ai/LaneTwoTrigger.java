/*
 * Subclass of t that RaceStartModifier builds around the lower arrow's (y 140) fade modifier with
 * count 2. Its a(c_2) only calls e(false) and h(true) on the item.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class LaneTwoTrigger extends org.andengine.c.b.t {

	final RaceStartModifier parent;
	LaneTwoTrigger(RaceStartModifier raceStartModifier, org.andengine.c.b.p modifier, int count) {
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
