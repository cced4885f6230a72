/*
 * Timer callback that HintScheduler schedules 3 s after sending a hint. If the racer's sprite E()
 * is false, it attaches that sprite to layer f(4). A racerId missing from players makes the cast
 * result null and the call throw.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.Character;

/*package*/ class HintDisplay implements org.andengine.b.b.d.a_2 {
	final HintScheduler parent;
	
	HintDisplay(HintScheduler hintScheduler, String racerId) {
		parent = hintScheduler;
		this.racerId = racerId;
	}
	
	@Override
	public void a(org.andengine.b.b.d.b_2 paramTimerHandler) {
		if(!((Character) parent.scene.players.get(this.racerId)).getSprite().E()) {
			parent.scene.scene.f(4).d(((Character) parent.scene.players.get(this.racerId)).getSprite());
		}
	}
	private final String racerId;
}
