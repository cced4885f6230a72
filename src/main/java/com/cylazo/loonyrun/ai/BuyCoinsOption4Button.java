/*
 * Fourth coin option: identical to the other option buttons apart from the second argument, 4.
 * When event.g() holds it calls j on yesSound, passes false, 4 and the stored callback to
 * startPurchase, and returns true; otherwise it returns false.
 */
package com.cylazo.loonyrun.ai;

class BuyCoinsOption4Button extends org.andengine.c.g.j {
	final MainMenuScene scene;
	private final org.andengine.f.d.c callback;
	
	BuyCoinsOption4Button(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject, org.andengine.f.d.c callback) {
		super(x, y, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
		this.callback = callback;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (event.g()) {
        	scene.resourcesManager.yesSound.j();
            scene.activity.startPurchase(false, 4, callback);
            return true;
        }
        return false;
	}
}
