/*
 * First link of the countdown chain and the only one that holds the RaceScene.
 * CountdownOneModifier reaches the scene as parent.scene and RaceStartModifier as
 * parent.parent.scene, so each link has to keep its parent.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

/*package*/ class CountdownTwoModifier extends org.andengine.c.b.ak {

	CountdownTwoModifier(RaceScene scene, float duration,
			float from, float to) {
		super(duration, from, to);
		this.scene = scene;
	}
	final RaceScene scene;
	
	@Override
	protected void a(Object pItem) {
		a((c_2) pItem);
	}

	/**
	 * Shows "2" at (400, 240) in the hud and attaches CountdownOneModifier for the next step.
	 */
	protected void a(c_2 pItem) {
		super.a(pItem);

		pItem.e(false);
		pItem.h(true);

		try {

			// A NullPointerException from this call is logged, and the "2" text and the next
			// modifier are still created.
			scene.resourcesManager.countdownASound.j();
		} catch (NullPointerException ignored) {
			org.andengine.f.e.a_2.e("Testing", ignored);
		}

		org.andengine.c.h.b_2 cd2 = new org.andengine.c.h.b_2(400,
				240,

				scene.resourcesManager.bnMachineFont, "2", 1,
				new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), scene.vertexBufferObjectManager);

		scene.hud.d(cd2);

		cd2.a(new org.andengine.c.b.a_2(1f, 1f, 0f));

		cd2.a(new CountdownOneModifier(this, 1f, 1f, 3f));
	}

}
