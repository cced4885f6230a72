/*
 * Coin option button built like BuyCoinsConfirmButton, except that startPurchase gets false
 * instead of true as its first argument. With 1 as the second argument and the stored callback, it
 * runs only when event.g() holds, and then returns true.
 */
package com.cylazo.loonyrun.ai;

class BuyCoinsOption1Button extends org.andengine.c.g.j {
	final MainMenuScene scene;
	private final org.andengine.f.d.c callback;
	
	BuyCoinsOption1Button(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject, org.andengine.f.d.c callback) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
		this.callback = callback;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.yesSound.j();
            scene.activity.startPurchase(false, 1, callback);
    		return true;
        }
        return false;
	}
}
