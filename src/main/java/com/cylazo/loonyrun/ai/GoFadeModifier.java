/*
 * Last modifier of the countdown chain, attached to the go text by RaceStartModifier. Its a(c_2)
 * only calls e(false) and h(true) on the item and attaches nothing further.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class GoFadeModifier extends org.andengine.c.b.ak {
	final RaceStartModifier parent;
	GoFadeModifier(RaceStartModifier raceStartModifier, float duration,
			float fromScale, float toScale) {
		super(duration, fromScale, toScale);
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
