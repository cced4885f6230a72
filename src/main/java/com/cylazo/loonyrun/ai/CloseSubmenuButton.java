/*
 * Close button for the main menu's achievement popup, the popup that MissionButton shows. a(...)
 * acts only when event.g() is true: it calls j on noSound, updates achievementPopup and logs a
 * Testing line, then returns true. Every other event returns false.
 */
package com.cylazo.loonyrun.ai;

class CloseSubmenuButton extends org.andengine.c.g.j {
	final MainMenuScene scene;
	
	CloseSubmenuButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.noSound.j();

    		// Counterpart of MissionButton's call on achievementPopup: the same method, with -1000,
    		// -1000 instead of 400, 240.
    		scene.achievementPopup.a(-1000f, -1000f);
    		org.andengine.f.e.a_2.e("Testing", "Cerrando submenu");
    		return true;
        }
        return false;
	}
}
