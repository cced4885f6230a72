/*
 * Posted after a garment purchase answer. It calls bp on the menu scene's dialog layer, reached
 * through the listener and its button.
 */
package com.cylazo.loonyrun.ai;

class ShowPurchaseDialogRunnable implements Runnable {
    final PurchaseConfirmListener listener;

    ShowPurchaseDialogRunnable(PurchaseConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.button.scene.dialogLayer.bp();
    }
}
