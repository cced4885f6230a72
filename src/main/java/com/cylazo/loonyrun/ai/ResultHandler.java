package com.cylazo.loonyrun.ai;

class ResultHandler implements org.andengine.b.b.d.a_2 {
	final ClickableSprite2 owner;
	
	ResultHandler(ClickableSprite2 owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 pB2dRunnableForAll) {
		// The player is deactivated and its sprite updated before scoring. A win gives 3 rank
		// points, a loss -2 and neither 0, then 'u' is sent.
		owner.scene.localPlayer.setActive(false);
		RaceScene.updatePlayerSprite(owner.scene, owner.scene.playerSprite);
		if (owner.scene.localPlayer.hasWon()) {
			owner.scene.rankPoints = 3;
		} else if (owner.scene.localPlayer.hasLost()) {
			owner.scene.rankPoints = -2;
		} else {
			owner.scene.rankPoints = 0;
		}
		owner.scene.sendMessage('u', 0, 0f, 0f);
	}

}
