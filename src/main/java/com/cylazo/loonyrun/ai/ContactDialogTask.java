/*
 * Builds and shows a cancelable contact dialog from localized strings. OK hands off to
 * SendSupportEmailListener and No to CancelDialogListener. Being a Runnable lets callers post it
 * to the Android UI thread, where dialogs must be created.
 */
package com.cylazo.loonyrun.ai;

import android.app.AlertDialog;

import com.cylazo.loonyrun.R;

class ContactDialogTask implements Runnable{
		
		
		final MainMenuScene owner;

		ContactDialogTask(MainMenuScene owner){
			this.owner=owner;
		}


		@Override
		public void run(){
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);

			// Both listeners get this task as owner, and reach the activity through owner.owner.
			builder.setTitle(owner.activity.getString(R.string.contact))
			.setMessage(owner.activity.getString(R.string.contact_message)+"\n")
			.setCancelable(true)
			.setPositiveButton(owner.activity.getString(R.string.ok), new SendSupportEmailListener(this))
			.setNegativeButton(owner.activity.getString(R.string.no), new CancelDialogListener(this));
			AlertDialog alert = builder.create();
			alert.setIcon(R.drawable.ic_launcher);
			alert.show();

			return;
		}
	};
