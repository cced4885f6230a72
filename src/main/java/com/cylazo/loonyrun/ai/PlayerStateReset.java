/*
 * Timer callback that ContactSprite schedules 1 s after enemy glue sets speedBonus to -3. It sets
 * speedBonus to 5 if the local player isActive, else to -2 if isSolid, else to 0. isActive is
 * checked first, so it wins when both hold.
 */
package com.cylazo.loonyrun.ai;

/*package*/ class PlayerStateReset implements org.andengine.b.b.d.a_2 {
	final ContactSprite parent;
	PlayerStateReset(ContactSprite paramContactSprite) {
		parent = paramContactSprite;
	}
	@Override
	public void a(org.andengine.b.b.d.b_2 paramTimerHandler) {
		
		if (parent.parent.listener.game.localPlayer.isActive()){
			parent.parent.listener.game.speedBonus = 5;
		} else if (parent.parent.listener.game.localPlayer.isSolid()) {
			parent.parent.listener.game.speedBonus = -2;
		} else {
			parent.parent.listener.game.speedBonus = 0;
		}
	}
}
