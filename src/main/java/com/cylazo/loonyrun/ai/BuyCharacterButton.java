/*
 * Opens the shared buy-confirmation dialog for one character of the menu scene's character catalog
 * when a touch event passes g(). The dialog message names the character's price. It installs a
 * BuyCharacterConfirmListener bound to this button, so the dialog's answer comes back through this
 * button's scene and itemIndex.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.ActorSprite;
import com.cylazo.loonyrun.R;

class BuyCharacterButton extends org.andengine.c.g.j {
    final MainMenuScene scene;
    /**
     * Index into characterCatalog.getCharacters(). It is read again on every touch, so it has to
     * stay within that list's bounds.
     */
    int itemIndex;

    BuyCharacterButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g vertexBufferObjectManager, int itemIndex) {
        super(x, y, pTextureRegion, vertexBufferObjectManager);
        this.scene = scene;
        this.itemIndex = itemIndex;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean action = false;
        if(pSceneTouchEvent.g()) {
            scene.resourcesManager.messageSound.j();
            scene.buyConfirmDialog.setListener(new BuyCharacterConfirmListener(this));
            ActorSprite item =  (ActorSprite) scene.characterCatalog.getCharacters().get(itemIndex);
            String price = "";
            // A positive getY selects diamonds and shows that amount; zero or below falls back to
            // getX with coins. For example, getY 0 and getX 150 shows an amount of 150 coins.
            if(item.getY() > 0) {
                price = item.getY() + " " + scene.activity.getString(R.string.diamonds);
            } else {
                price = item.getX() + " " + scene.activity.getString(R.string.coins);
            }

            scene.buyConfirmDialog.setMessage(scene.activity.getString(R.string.buy_it_for) + " " + price + "?");
            scene.scene.a(scene.dialogLayer, false, false, true);
            action = true;
        }
        return action;
    }

    @Override
    public void b(float pSecondsElapsed) {
        super.b(pSecondsElapsed);
        super.a(pSecondsElapsed, pSecondsElapsed, pSecondsElapsed);
    }
}
