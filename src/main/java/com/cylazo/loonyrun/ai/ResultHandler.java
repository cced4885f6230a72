package com.cylazo.loonyrun.ai;

class ResultHandler implements org.andengine.b.b.d.a_2 {
	final ClickableSprite2 owner;
	
	ResultHandler(ClickableSprite2 owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 timerHandler) {
		// The player is deactivated and its sprite updated before scoring. A star gives 3 speed
		// points, a slowdown -2 and neither 0, then 'u' is sent.
		owner.scene.localPlayer.setActive(false);
		owner.scene.removeHighlight(owner.scene.playerSprite);
		if (owner.scene.localPlayer.isLocked()) {
			owner.scene.speedBonus = 3;
		} else if (owner.scene.localPlayer.isSolid()) {
			owner.scene.speedBonus = -2;
		} else {
			owner.scene.speedBonus = 0;
		}
		owner.scene.broadcast('u', 0, 0f, 0f);
	}

}
