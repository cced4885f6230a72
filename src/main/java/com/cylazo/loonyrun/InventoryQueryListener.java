/*
 * Handles the inventory query that BillingSetupListener starts after billing setup succeeds. On a
 * failed query it logs and stops. Otherwise it checks eight product names in a fixed order, coins
 * from smallest to largest and then diamonds likewise. It sends at most one owned purchase that
 * passes activity.verifyPurchase to billingHelper.a with the activity's consumeListener, and
 * ConsumeFinishedListener then starts a ConsumeProvisionThread to credit it.
 */
package com.cylazo.loonyrun;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;

/**
 * Holds the activity for its billing helper, its consume listener and the verifyPurchase check.
 */
class InventoryQueryListener implements IabHelper.QueryInventoryFinishedListener {
	final GameActivity activity;
	
	InventoryQueryListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(IabResult result, 
	      Inventory inventory) {

	   org.andengine.f.e.a_2.c("Testing", "Query inventory finished.");

	   // Is it a failure?
	   if (result.d()) {
	      // Returning here leaves every owned product unconsumed, and this listener does not retry
	      // the query.
	      org.andengine.f.e.a_2.i("Testing", "Failed to query inventory: " + result);
	      return;
	   }

	   org.andengine.f.e.a_2.c("Testing", "Query inventory was successful.");

	   // A product that is missing or fails verification is skipped and the next name is checked.
	   // For example, an unverified coins_2500 alongside a verified diamonds_100 leads to
	   // diamonds_100 being consumed.
	   Purchase coinTwentyFive = inventory.b("coins_2500");
	   
	   // Consume the first owned and verified product
	   if ( coinTwentyFive != null && activity.verifyPurchase(coinTwentyFive)) {
	      org.andengine.f.e.a_2.c("Testing", "We have 2500 coins, consuming them");
	      // Only one product is consumed per call, so any other owned products are left for
	      // another query.
	      activity.billingHelper.a(inventory.b("coins_2500"), activity.consumeListener);
	   } else {
		   Purchase coinFiftySevenAndAHalf = inventory.b("coins_5750");
		   if ( coinFiftySevenAndAHalf != null && activity.verifyPurchase(coinFiftySevenAndAHalf)) {
			      org.andengine.f.e.a_2.c("Testing", "We have 5750 coins, consuming them");
			      activity.billingHelper.a(inventory.b("coins_5750"), activity.consumeListener);
		   } else {
			   Purchase coinOneHundredAndTen = inventory.b("coins_11000");
			   if ( coinOneHundredAndTen != null && activity.verifyPurchase(coinOneHundredAndTen)) {
				      org.andengine.f.e.a_2.c("Testing", "We have 11000 coins, consuming them");
				      activity.billingHelper.a(inventory.b("coins_11000"), activity.consumeListener);
			   } else {
				   Purchase coinTwoHundredAndFifty = inventory.b("coins_25000");
				   if ( coinTwoHundredAndFifty != null && activity.verifyPurchase(coinTwoHundredAndFifty)) {
					      org.andengine.f.e.a_2.c("Testing", "We have 25000 coins, consuming them");
					      activity.billingHelper.a(inventory.b("coins_25000"), activity.consumeListener);
				   } else {
					   Purchase diamondOneHundred = inventory.b("diamonds_100");
					   if ( diamondOneHundred != null && activity.verifyPurchase(diamondOneHundred)) {
						      org.andengine.f.e.a_2.c("Testing", "We have 100 diamonds, consuming them");
						      activity.billingHelper.a(inventory.b("diamonds_100"), activity.consumeListener);
					   } else {
						   Purchase diamondTwoHundredAndFifty = inventory.b("diamonds_230");
						   if ( diamondTwoHundredAndFifty != null && activity.verifyPurchase(diamondTwoHundredAndFifty)) {
							      org.andengine.f.e.a_2.c("Testing", "We have 230 diamonds, consuming them");
							      activity.billingHelper.a(inventory.b("diamonds_230"), activity.consumeListener);
						   } else {
							   Purchase diamondFourHundredAndFifty = inventory.b("diamonds_440");
							   if ( diamondFourHundredAndFifty != null && activity.verifyPurchase(diamondFourHundredAndFifty)) {
								      org.andengine.f.e.a_2.c("Testing", "We have 440 diamonds, consuming them");
								      activity.billingHelper.a(inventory.b("diamonds_440"), activity.consumeListener);
							   } else {
								   Purchase diamondOneThousand = inventory.b("diamonds_1000");
								   if ( diamondOneThousand != null && activity.verifyPurchase(diamondOneThousand)) {
									      org.andengine.f.e.a_2.c("Testing", "We have 1000 diamonds, consuming them");
									      activity.billingHelper.a(inventory.b("diamonds_1000"), activity.consumeListener);
								   } else {
									   // Reached when none of the eight names yields a verified
									   // purchase, which includes an empty inventory.
									   org.andengine.f.e.a_2.c("Testing", "Initial inventory query finished.");
								   }
							   }
						   }
					   }
				   }
			   }
		   }
	   }
	}
}
