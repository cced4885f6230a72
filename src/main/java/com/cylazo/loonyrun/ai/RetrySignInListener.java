/*
 * Neutral-button handler of the failed sign-in dialog. It asks the GooglePlayManager for this
 * activity to begin a user-initiated sign-in, reaching the activity through three owner links.
 */
package com.cylazo.loonyrun.ai;

import android.content.DialogInterface;

import com.cylazo.loonyrun.resources.GooglePlayManager;

class RetrySignInListener implements DialogInterface.OnClickListener{
				
				
				final SignInFailedDialogTask owner;

				RetrySignInListener(SignInFailedDialogTask owner){
					this.owner=owner;
				}
			@Override
			public void onClick(DialogInterface dialog, int which) {
				GooglePlayManager.getInstance(owner.owner.owner.activity).beginUserInitiatedSignIn();
			}
		};
