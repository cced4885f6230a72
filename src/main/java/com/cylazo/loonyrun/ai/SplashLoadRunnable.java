/*
 * Posted by SplashScene.onDispose through the activity. It calls b(false) on the scene, then ap
 * and aF on the background, the loading label and the spinner.
 */
package com.cylazo.loonyrun.ai;

class SplashLoadRunnable implements Runnable {
	final SplashScene scene;

	SplashLoadRunnable(SplashScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.b(false);
		scene.background.ap();
		scene.loadingLabel.ap();
		scene.spinner.ap();
		scene.background.aF();
		scene.loadingLabel.aF();
		scene.spinner.aF();
	}
}
