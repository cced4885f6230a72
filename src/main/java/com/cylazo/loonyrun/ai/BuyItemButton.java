/*
 * Asks the player to confirm buying one garment from the clothes catalog and shows its gem or coin
 * price. The answer goes to a PurchaseConfirmListener bound to this button. Unlike the character
 * button, it keeps a pressed flag that decides, across touch events, whether the dialog may open.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.Garment;
import com.cylazo.loonyrun.R;

class BuyItemButton extends org.andengine.c.g.j {
    final MainMenuScene scene;
    int itemIndex;
    /**
     * Set by an event that passes h() and cleared by one that passes f(). While it is true, an
     * event that passes g() does not open the dialog.
     */
    boolean pressed;

    BuyItemButton(MainMenuScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g vertexBufferObjectManager, int itemIndex) {
        super(x, y, pTextureRegion, vertexBufferObjectManager);
        this.scene = scene;
        this.itemIndex = itemIndex;
        pressed = false;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean action = false;
        if(pSceneTouchEvent.g() && !pressed) {
            scene.resourcesManager.messageSound.j();
            scene.buyConfirmDialog.setListener(new PurchaseConfirmListener(this));
            Garment item =  (Garment) scene.clothesCatalog.getItems().get(itemIndex);
            String price = "";
            // The gem price is used when it is above zero. A garment with gem price 0 and coin
            // price 200 is offered for 200 coins.
            if(item.getGemPrice() > 0) {
                price = item.getGemPrice() + " " + scene.activity.getString(R.string.diamonds);
            } else {
                price = item.getCoinPrice() + " " + scene.activity.getString(R.string.coins);
            }

            scene.buyConfirmDialog.setMessage(scene.activity.getString(R.string.buy_it_for) + " " + price + "?");
            scene.scene.a(scene.dialogLayer, false, false, true);
            action = true;
        } else {
            if(pSceneTouchEvent.f()) {
                pressed = false;
            }
            if(pSceneTouchEvent.h()) {
                pressed = true;
            }
        }
        return action;
    }

    @Override
    public void b(float pSecondsElapsed) {
        super.b(pSecondsElapsed);
        super.a(pSecondsElapsed, pSecondsElapsed, pSecondsElapsed);
    }
}
