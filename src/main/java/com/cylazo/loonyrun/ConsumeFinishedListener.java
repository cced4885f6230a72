package com.cylazo.loonyrun;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {
	final GameActivity activity;
	
	ConsumeFinishedListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void a(Purchase purchase,
            IabResult result) {
        org.andengine.f.e.a_2.c("Testing", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        // Provisioning runs on its own thread because it waits for the menu scene, so this
        // callback returns at once.
        if (result.c()) {
            // Ahora que se ha consumido el ítem, esperamos a estar en el menu y veremos el tipo de item comprado:
        	new ConsumeProvisionThread(this, purchase).start();

        }
        else {
            // When result.c() is false, no thread starts and nothing is granted.
            org.andengine.f.e.a_2.g("Error while consuming: " + result);
        }
        org.andengine.f.e.a_2.c("Testing", "End consumption flow.");
    }
}
