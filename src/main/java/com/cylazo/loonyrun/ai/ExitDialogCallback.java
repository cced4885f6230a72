/*
 * Answers the leave dialog. A left choice calls j on yesSound and then ends the process with
 * System.exit(0); any other choice calls j on noSound and leaveDialog.a(-1000, -1000).
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.ChoiceListener;

class ExitDialogCallback implements ChoiceListener {
	final MainMenuScene scene;
	
	ExitDialogCallback(MainMenuScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void onChoice(boolean left) {
		if (left) {
			scene.resourcesManager.yesSound.j();
			System.exit(0);
		} else {
			scene.resourcesManager.noSound.j();
			scene.leaveDialog.a(-1000f, -1000f);
		}
	}
}
