/*
 * Negative-button handler for the contact dialog: it only cancels the dialog, and nothing else
 * changes.
 */
package com.cylazo.loonyrun.ai;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
		
		
		final ContactDialogTask owner;

		CancelDialogListener(ContactDialogTask owner){
			this.owner=owner;
		}


		@Override
		public void onClick(DialogInterface dialog, int which){
			dialog.cancel();
		}
	};
