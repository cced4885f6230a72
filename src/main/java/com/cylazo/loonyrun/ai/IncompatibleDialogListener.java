/*
 * Sends the player to the store page of the package named in scene.updatePackageName, then calls
 * bp on the menu's scene to drop the dialog layer. The choice itself is not read, so the store
 * opens whatever the answer.
 */
package com.cylazo.loonyrun.ai;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.cylazo.loonyrun.ChoiceListener;

/**
 * OK on the "incompatible" dialog that showIncompatibleDialog puts up when the version server
 * reports a newer version. It opens the store page of the update package (updatePackageName, which
 * UpdatePackageFetcher fills from the server) the same way RateAppButton opens the store, and
 * closes the dialog layer so the menu can be used again.
 */
class IncompatibleDialogListener implements ChoiceListener {
	final MainMenuScene scene;

	IncompatibleDialogListener(MainMenuScene scene) {
		this.scene = scene;
	}

	@Override
	public void onChoice(boolean ok) {
		org.andengine.f.e.a_2.e("Testing", "Versión incompatible: abrimos la tienda para " + scene.updatePackageName);
		// The market: link needs a store app. Without one, startActivity throws
		// ActivityNotFoundException and the web address of the same page is opened instead.
		try {
			scene.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + scene.updatePackageName)));
		} catch (ActivityNotFoundException anfe) {
			scene.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + scene.updatePackageName)));
		}
		// The dialog layer is the menu scene's child scene; back() clears it.
		scene.scene.bp();
	}
}
