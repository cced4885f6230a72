/*
 * Posted after a character purchase answer. It calls bp on the menu scene's dialog layer, reached
 * through the listener and its button.
 */
package com.cylazo.loonyrun.ai;

class ShowCharacterDialogRunnable implements Runnable {
    final BuyCharacterConfirmListener listener;

    ShowCharacterDialogRunnable(BuyCharacterConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.button.scene.dialogLayer.bp();
    }
}
