// Stand-in for com.google.b.a.a.b_2, the BaseGameUtils sign-in helper (obfuscated name) whose
// string ids are the first-commit class o. a(...) is resolveConnectionFailure. The stand-in
// ConnectionResult never has a resolution (and a connect fails only when a test asks), so it
// always takes the library's no-resolution path: the given message in a dialog, and false.
package com.google.b.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class b_2 {
    private b_2() { }

    /**
     * result is ignored, while BaseGameUtils first starts its resolution or a Play services error
     * dialog.
     */
    public static boolean a(Activity activity, GoogleApiClient client, ConnectionResult result, int requestCode, String fallbackErrorMessage) {
        new AlertDialog.Builder(activity).setMessage(fallbackErrorMessage)
                .setNeutralButton(android.R.string.ok, null).create().show();
        return false;
    }
}
