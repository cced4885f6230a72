/*
 * On a touch passing the event's g() check, calls the owner's noSound.j() and then e(false) on the
 * panel given at construction, returning true. Every other event returns false.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.g.j;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.d.b_2;
import org.andengine.opengl.e.g;

class HideAllPanelsButton extends j{
	final MainMenuScene owner;
	/**
	 * Fixed at construction; this is the only panel the button acts on.
	 */
	private final j panel;

	HideAllPanelsButton(MainMenuScene owner, float pX, float pY,
			b_2 pTextureRegion, g pVertexBufferObjectManager, j panel) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.owner=owner;
		this.panel=panel;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			owner.resourcesManager.noSound.j();
			//ocultamos el panel
			panel.e(false);
			panel.e(false);
			return true;
		} else {
			return false;
		}
	}
}
