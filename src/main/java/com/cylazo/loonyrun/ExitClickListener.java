/*
 * Ends the process with exit status 2 when clicked; LoginListener uses it as its sign-in failure
 * dialog's exit button.
 */
package com.cylazo.loonyrun;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final LoginListener loginListener;
	
	ExitClickListener(LoginListener loginListener) {
		this.loginListener = loginListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        System.exit(2);
	}
}
