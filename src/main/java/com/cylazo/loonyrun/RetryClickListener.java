/*
 * When the OK button of the sign-in failure dialog is clicked, starts a new user-initiated sign-in
 * through the GooglePlayManager singleton for the login listener's activity.
 */
package com.cylazo.loonyrun;

import android.content.DialogInterface;

import com.cylazo.loonyrun.resources.GooglePlayManager;

class RetryClickListener implements DialogInterface.OnClickListener {
	final LoginListener loginListener;
	
	RetryClickListener(LoginListener loginListener) {
		this.loginListener = loginListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
    	GooglePlayManager.getInstance(loginListener.activity.instance).beginUserInitiatedSignIn();
	}
}
