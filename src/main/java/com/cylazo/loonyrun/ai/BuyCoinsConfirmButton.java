/*
 * Confirm button for buying coins. Only when event.g() holds does it call j on yesSound and pass
 * the callback given at construction to startPurchase on the scene's activity, with true and 1,
 * returning true; otherwise it returns false.
 */
package com.cylazo.loonyrun.ai;

class BuyCoinsConfirmButton extends org.andengine.c.g.j {
	final MainMenuScene scene;
	private final org.andengine.f.d.c callback;
	
	BuyCoinsConfirmButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject, org.andengine.f.d.c callback) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
		this.callback = callback;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.yesSound.j();
    		scene.activity.startPurchase(true, 1, callback);
    		return true;
        }
        return false;
	}
}
