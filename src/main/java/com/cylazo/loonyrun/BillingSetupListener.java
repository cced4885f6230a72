package com.cylazo.loonyrun;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;

class BillingSetupListener implements IabHelper.OnIabSetupFinishedListener {
	final GameActivity activity;
	
	BillingSetupListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(IabResult result) {
	    org.andengine.f.e.a_2.c("Testing", "Setup finished.");

	    // When result.c() is false, the inventory query never starts, so InventoryQueryListener is
	    // never called from here.
	    if (!result.c()) {
	        org.andengine.f.e.a_2.i("Testing", "Problem setting up in-app billing: " + result);
	        return;
	    }

	    // Hooray, IAB is fully set up. Now, let's get an inventory of stuff we own.
	    org.andengine.f.e.a_2.c("Testing", "In-app billing Setup successful. Querying inventory.");
	    // Consuming owned items starts only from this successful setup path.
	    activity.billingHelper.a(activity.inventoryListener);
	}
}
