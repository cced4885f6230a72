/*
 * Builds a plain-text ACTION_SEND intent from two string resources and starts it through the
 * activity of the owner's owner, on whatever thread runs it.
 */
package com.cylazo.loonyrun.ai;

import android.content.Intent;

import com.cylazo.loonyrun.R;

/**
 * Posted to the UI thread by ShareAppButton: lets the player pick an app to share the game with,
 * using the share_subject and share_message strings.
 */
class ShareAppTask implements Runnable {
	final ShareAppButton owner;

	ShareAppTask(ShareAppButton owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, owner.owner.activity.getString(R.string.share_subject));
		shareIntent.putExtra(Intent.EXTRA_TEXT, owner.owner.activity.getString(R.string.share_message));
		// createChooser lists the apps every time, titled with R.string.share, instead of sending
		// straight to a default app.
		owner.owner.activity.startActivity(Intent.createChooser(shareIntent, owner.owner.activity.getString(R.string.share)));
	}
}
