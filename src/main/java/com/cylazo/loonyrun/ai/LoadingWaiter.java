/*
 * Blocks the calling thread until scene.scene.am() is at least 6, checking every 100 ms. An
 * interrupt is logged and polling continues.
 */
package com.cylazo.loonyrun.ai;

/*package*/ class LoadingWaiter implements Runnable {
	LoadingWaiter(RaceScene raceScene) {
		scene = raceScene;
	}
	
	@Override
	public void run(){
		while (scene.scene.am() < 6) {
			try {
				synchronized (this) {
					wait(100);
				}
			} catch (InterruptedException e) {
				org.andengine.f.e.a_2.e("Testing", e);
			}
		}
	}

	final RaceScene scene;
}
