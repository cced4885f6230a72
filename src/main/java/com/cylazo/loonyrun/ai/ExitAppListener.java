/*
 * Negative-button handler of the failed sign-in dialog: it ends the whole process with exit status
 * 2.
 */
package com.cylazo.loonyrun.ai;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener{
		
		final SignInFailedDialogTask owner;

		
		ExitAppListener(SignInFailedDialogTask owner){
			this.owner=owner;
		}
			@Override
			public void onClick(DialogInterface dialog, int which) {
				System.exit(2);
			}
		};
