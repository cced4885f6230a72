/*
 * Creates the owner's progress dialog on first use: indeterminate, not cancelable, and then
 * reused. On every run it sets the message and shows the dialog; it is posted through
 * runOnUiThread.
 */
package com.cylazo.loonyrun.resources;

import android.app.ProgressDialog;

class ShowProgressRunnable implements Runnable {
	private final String message;
	final GooglePlayManager owner;
	
	ShowProgressRunnable(GooglePlayManager owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		// The dialog is built once, so later calls only change the message.
		if (owner.progressDialog == null) {
			owner.progressDialog = new ProgressDialog(owner.activity);
			owner.progressDialog.setIndeterminate(true);
			owner.progressDialog.setCancelable(false);
		}

		owner.progressDialog.setMessage(message);
		owner.progressDialog.show();
	}
}
