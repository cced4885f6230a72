package com.cylazo.loonyrun.ai;

/*package*/ class DelayedActionHandler implements org.andengine.b.b.d.a_2 {

	final RaceScene scene;
	
	DelayedActionHandler(RaceScene scene, int actionId) {
		this.scene = scene;
		this.actionId = actionId;
	}
	
	private final int actionId;

	/**
	 * Passes the actionId fixed at construction to RaceScene.loadMap (the map id) when the timer
	 * fires.
	 */
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		//Realiza la acción programada:
		scene.loadMap(actionId);
	}
}
