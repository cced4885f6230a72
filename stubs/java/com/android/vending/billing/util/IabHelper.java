// Stand-in for com.android.vending.billing.util.IabHelper (the Play billing sample helper, its
// members obfuscated to overloads of a). There is no store here: set-up succeeds, the inventory
// is empty and a purchase flow ends unpaid (the listener hears "user cancelled"). Only a test's
// own call, markPaidForTest, makes an item paid and owned; consuming it removes it. Listeners are
// called at once, on the caller's thread.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    public interface OnIabSetupFinishedListener {
        void a(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void a(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void a(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void a(Purchase purchase, IabResult result);
    }

    /** Items a test marked paid and not yet consumed: sku to purchase. */
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();
    /** Items a test marked paid, waiting for their purchase flow: sku to the payload to return. */
    private static final Map<String, String> PAID = new LinkedHashMap<>();
    private static int orders;

    /**
     * Test hook: the item is paid. It is owned from now on (the next inventory query lists it)
     * until consumed, and the next purchase flow for it succeeds. A null payload means the
     * payload the purchase flow passes; the inventory then lists it with an empty payload until
     * that flow.
     */
    public static synchronized void markPaidForTest(String sku, String payload) {
        PAID.put(sku, payload);
        OWNED.put(sku, new Purchase("test-order-" + (++orders), sku, payload == null ? "" : payload));
    }

    private boolean debug;
    private boolean setupDone;

    /**
     * The context and key are ignored; the Play billing sample helper keeps the key and checks
     * each purchase's signature against it.
     */
    public IabHelper(Context context, String base64PublicKey) { }

    /** enableDebugLogging */
    public void a(boolean enable) { debug = enable; }

    /** startSetup */
    public void a(OnIabSetupFinishedListener listener) {
        setupDone = true;
        log("Setup successful.");
        listener.a(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    /** queryInventoryAsync */
    public void a(QueryInventoryFinishedListener listener) {
        // The sample helper runs this query, and consume below, on a worker thread, posts the
        // result back through a Handler, and throws if another async operation is already in
        // progress. Here there is no such guard.
        checkSetupDone("queryInventory");
        Inventory inventory;
        synchronized (IabHelper.class) {
            inventory = new Inventory(OWNED);
        }
        listener.a(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
    }

    /** launchPurchaseFlow: no store UI exists, so the flow ends here. */
    public void a(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
        checkSetupDone("launchPurchaseFlow");
        Purchase purchase = null;
        synchronized (IabHelper.class) {
            if (PAID.containsKey(sku)) {
                String p = PAID.remove(sku);
                purchase = new Purchase("test-order-" + (++orders), sku, p == null ? payload : p);
                OWNED.put(sku, purchase);
            }
        }
        if (purchase == null) {
            log("Purchase of " + sku + " not paid.");
            listener.a(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.a(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        }
    }

    /** handleActivityResult: the flow never opens an activity, so no result is ever ours. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** consumeAsync */
    public void a(Purchase purchase, OnConsumeFinishedListener listener) {
        checkSetupDone("consume");
        boolean owned;
        synchronized (IabHelper.class) {
            owned = OWNED.remove(purchase.d()) != null;
        }
        listener.a(purchase, owned
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.d())
                : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Error consuming sku " + purchase.d()));
    }

    private void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    private void log(String msg) {
        if (debug) {
            Log.d("IabHelper", msg);
        }
    }
}
