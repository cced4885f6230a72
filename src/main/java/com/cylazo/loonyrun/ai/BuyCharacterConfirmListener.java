/*
 * Handles the yes/no answer of the character purchase dialog. A yes passes the button's itemIndex
 * to buyCharacter; either answer then posts a ShowCharacterDialogRunnable through the activity.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.ChoiceListener;

class BuyCharacterConfirmListener implements ChoiceListener {
    final BuyCharacterButton button;

    BuyCharacterConfirmListener(BuyCharacterButton button) {
        this.button = button;
    }

    @Override
    public void onChoice(boolean choice) {
        if(choice) {
            button.scene.resourcesManager.yesSound.j();
            button.scene.buyCharacter(button.itemIndex);
        } else {
            button.scene.resourcesManager.noSound.j();
        }
        // Posted for both answers. When accepted, it comes after buyCharacter.
        button.scene.activity.a(new ShowCharacterDialogRunnable(this));
    }
}
