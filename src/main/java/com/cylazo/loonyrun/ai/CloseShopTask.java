/*
 * Runnable that, when run, calls bp on the shopLayer of its owner button's scene.
 */
package com.cylazo.loonyrun.ai;

class CloseShopTask implements Runnable {
	final CloseShopButton owner;
	
	CloseShopTask(CloseShopButton owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.scene.shopLayer.bp();
	}
}
