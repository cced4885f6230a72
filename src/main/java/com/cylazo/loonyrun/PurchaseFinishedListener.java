/*
 * Handles the end of a purchase flow. A failed result, or a purchase that fails
 * activity.verifyPurchase, is logged and dropped. Anything else goes straight to billingHelper.a
 * with the activity's consumeListener, whose success path starts a ConsumeProvisionThread to
 * credit the item.
 */
package com.cylazo.loonyrun;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {
	final GameActivity activity;
	
	PurchaseFinishedListener(GameActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void a(IabResult result, 
            Purchase purchase) 
    {
        org.andengine.f.e.a_2.c("Testing", "Purchase finished: " + result + ", purchase: " + purchase);

        // Is it a failure?
        if (result.d()) {
            org.andengine.f.e.a_2.i("Testing", "Error purchasing: " + result);
    	    return;
        }
        // A verification failure returns without consuming, so the item is not credited here.
        if (!activity.verifyPurchase(purchase)) {
            org.andengine.f.e.a_2.i("Testing", "Error purchasing. Authenticity verification failed.");
        	return;
        }

        org.andengine.f.e.a_2.c("Testing", "Purchase successful.");
        org.andengine.f.e.a_2.c("Testing", "Purchased " + purchase.d() + ", Starting consumption.");
        
    	activity.billingHelper.a(purchase, activity.consumeListener);
    }
}
