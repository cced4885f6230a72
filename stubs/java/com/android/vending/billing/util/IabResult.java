// Stand-in for com.android.vending.billing.util.IabResult (the Play billing sample helper,
// obfuscated): a response code and message. a() getResponse, b() getMessage, c() isSuccess,
// d() isFailure.
package com.android.vending.billing.util;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        // The Play billing sample appends the code's text description here, not the bare number.
        this.message = message + " (response: " + response + ")";
    }

    public int a() { return response; }

    public String b() { return message; }

    public boolean c() { return response == IabHelper.BILLING_RESPONSE_RESULT_OK; }

    public boolean d() { return !c(); }

    @Override
    public String toString() { return "IabResult: " + message; }
}
