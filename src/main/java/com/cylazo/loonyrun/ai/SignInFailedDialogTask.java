/*
 * Shows a dialog saying sign-in failed, with two ways out: OK retries sign-in through
 * RetrySignInListener, and the exit button ends the process through ExitAppListener.
 */
package com.cylazo.loonyrun.ai;

import android.app.AlertDialog;

import com.cylazo.loonyrun.R;

class SignInFailedDialogTask implements Runnable {
	final SignInCallback owner;

	SignInFailedDialogTask(SignInCallback owner){
		this.owner=owner;
	}
		@Override
		public void run() {
			//preparamos el diálogo
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.activity);
			builder.setTitle(owner.owner.activity.getString(R.string.log_in));
			builder.setMessage(owner.owner.activity.getString(R.string.log_in_failed));
			// Not cancelable, so the back button cannot dismiss it and the player must pick one of
			// the two buttons.
			builder.setCancelable(false);
			builder.setNeutralButton("OK", new RetrySignInListener(this));
			builder.setNegativeButton(owner.owner.activity.getString(R.string.exit), new ExitAppListener(this));
			AlertDialog dialog = builder.create();
			dialog.show();
			return;
		}
	}
