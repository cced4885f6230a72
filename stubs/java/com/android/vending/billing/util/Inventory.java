// Stand-in for com.android.vending.billing.util.Inventory (the Play billing sample helper,
// obfuscated): the owned purchases; b(sku) is getPurchase. Empty unless a test marked one paid.
package com.android.vending.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) { this.purchases = new HashMap<>(purchases); }

    public Purchase b(String sku) { return purchases.get(sku); }
}
