/*
 * Handles OK in the contact dialog. It offers the player an app chooser for a plain-text support
 * email to a fixed address. If that cannot start, it opens a contact web page instead.
 */
package com.cylazo.loonyrun.ai;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.cylazo.loonyrun.R;

class SendSupportEmailListener implements DialogInterface.OnClickListener{
		
		
		final ContactDialogTask owner;

		
		SendSupportEmailListener(ContactDialogTask owner){
			this.owner=owner;
		}


		@Override
		public void onClick(DialogInterface dialog, int which){
			// Email Intent
			Intent contactIntent = new Intent(Intent.ACTION_SEND);
			contactIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
			// The subject joins device details with 'x' after the fixed prefix, in this order:
			// ANDROID_ID, DEVICE, MANUFACTURER, MODEL, release, SDK level, BRAND, incremental
			// build and PRODUCT.
			contactIntent.putExtra(Intent.EXTRA_SUBJECT, "Loony Run Support Request: v1.5.2x"+
					Settings.Secure.getString(owner.owner.activity.getContentResolver(),
							Settings.Secure.ANDROID_ID) +"x"+Build.DEVICE+"x"+Build.MANUFACTURER+
					"x"+Build.MODEL+"x"+Build.VERSION.RELEASE+"x"+Build.VERSION.SDK_INT+"x"+Build.BRAND+"x"+Build.VERSION.INCREMENTAL+
					"x"+
					Build.PRODUCT);
			contactIntent.setType("text/plain");

			// Browser Intent
			Intent contactIntent2 = new Intent(Intent.ACTION_VIEW);
			contactIntent2.setData(Uri.parse("http://www.studio.example/contact/"));

			// Prompt the user to pick an app to send the email;
			// if none is available, a web browser will open
			try
			{
				// If this startActivity throws ActivityNotFoundException, the catch starts the
				// browser intent instead.
				owner.owner.activity.startActivity(Intent.createChooser(contactIntent, owner.owner.activity.getString(R.string.contact_menuitem)));
			}
			catch (ActivityNotFoundException ex)
			{
				owner.owner.activity.startActivity(contactIntent2);
			}
		}
	};
