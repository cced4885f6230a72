/*
 * Handles the garment purchase dialog's answer. A yes passes the button's itemIndex to
 * buyClothing, and both answers then post a ShowPurchaseDialogRunnable through the activity.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.ChoiceListener;

class PurchaseConfirmListener implements ChoiceListener {
    final BuyItemButton button;

    PurchaseConfirmListener(BuyItemButton button) {
        this.button = button;
    }

    @Override
    public void onChoice(boolean choice) {
        if(choice) {
            button.scene.resourcesManager.yesSound.j();
            button.scene.buyClothing(button.itemIndex);
        } else {
            button.scene.resourcesManager.noSound.j();
        }
        button.scene.activity.a(new ShowPurchaseDialogRunnable(this));
    }
}
