/*
 * Second countdown step, between CountdownTwoModifier and RaceStartModifier. a(Object) casts the
 * item and forwards it to a(c_2). That method calls e(false) and h(true) on the item and calls j()
 * on countdownASound. It then adds a "1" text at (400, 240) to the hud and attaches
 * RaceStartModifier to that new text, so the chain goes on from the text and not from the item.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class CountdownOneModifier extends org.andengine.c.b.ak {

	final CountdownTwoModifier parent;
	
	CountdownOneModifier(CountdownTwoModifier parent, float duration,
			float from, float to) {
		super(duration, from, to);
		this.parent = parent;
	}
	@Override
	protected void a(Object pItem) {
		a((c_2) pItem);
	}

	protected void a(c_2 pItem) {
		super.a(pItem);

		pItem.e(false);
		pItem.h(true);
		
		try {

			parent.scene.resourcesManager.countdownASound.j();
		} catch (NullPointerException ignored) {
			org.andengine.f.e.a_2.e("Testing", ignored);
		}

		org.andengine.c.h.b_2 cd1 = new org.andengine.c.h.b_2(400,
				240,

				parent.scene.resourcesManager.bnMachineFont, "1", 1,
				new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), parent.scene.vertexBufferObjectManager);

		parent.scene.hud.d(cd1);

		cd1.a(new org.andengine.c.b.a_2(1f, 1f, 0f));

		cd1.a(new RaceStartModifier(this, 1f, 1f, 3f));
	}
}
