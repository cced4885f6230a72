/*
 * Runnable that RaceUpdateHandler posts once idleSamples reaches 61. It abandons the race first,
 * then shows the error_inactive text in an error dialog.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.R;

class InactivityTimeoutTask implements Runnable {
	InactivityTimeoutTask(RaceUpdateHandler raceUpdateHandler) {
		parent = raceUpdateHandler;
	}
	final RaceUpdateHandler parent;
	@Override
	public void run(){
		
		parent.scene.abandonRace();
		
		parent.scene.showErrorDialog(parent.scene.activity.getString(R.string.error_inactive));
	}
}
