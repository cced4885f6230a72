package com.cylazo.loonyrun.ai;

/*package*/ class DelayedActionHandler implements org.andengine.b.b.d.a_2 {

	final RaceScene scene;
	
	DelayedActionHandler(RaceScene paramRaceScene, int paramInt) {
		scene = paramRaceScene;
		actionId = paramInt;
	}
	
	private final int actionId;

	/**
	 * Passes the actionId fixed at construction to RaceScene.loadMap (the map id) when the timer
	 * fires.
	 */
	@Override
	public void a(org.andengine.b.b.d.b_2 paramTimerHandler) {
		//Realiza la acción programada:
		scene.loadMap(actionId);
	}
}
