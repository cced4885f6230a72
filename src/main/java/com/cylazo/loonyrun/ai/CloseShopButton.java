/*
 * Close button for the shop. When event.g() holds it calls j on noSound, logs a Testing line and
 * hands a new CloseShopTask to the activity's a(...), returning true; other events return false.
 */
package com.cylazo.loonyrun.ai;

class CloseShopButton extends org.andengine.c.g.j {
	final MainMenuScene scene;
	
	CloseShopButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.noSound.j();
    		org.andengine.f.e.a_2.e("Testing", "Tocado el botón de cerrar el menú de compras");

	        // The task keeps this button and reaches shopLayer through the button's scene field
	        // when it runs.
	        scene.activity.a(new CloseShopTask(this));
    		return true;
        }
        return false;
	}
}
