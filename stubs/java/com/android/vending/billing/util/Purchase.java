// Stand-in for com.android.vending.billing.util.Purchase (the Play billing sample helper,
// obfuscated): d() getSku, g() getDeveloperPayload. Made only for a purchase a test marked paid.
package com.android.vending.billing.util;

public class Purchase {
    private final String orderId;
    private final String sku;
    private final String payload;

    Purchase(String orderId, String sku, String payload) {
        this.orderId = orderId;
        this.sku = sku;
        this.payload = payload;
    }

    public String d() { return sku; }

    public String g() { return payload; }

    @Override
    public String toString() {
        return "PurchaseInfo(type:inapp):{\"orderId\":\"" + orderId + "\",\"productId\":\"" + sku + "\",\"developerPayload\":\"" + payload + "\"}";
    }
}
