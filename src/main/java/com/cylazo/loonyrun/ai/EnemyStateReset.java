/*
 * Timer callback that ContactSprite schedules 1 s after setting an AI racer's speedOffset to -3.
 * It sets that speedOffset to 5 if isActive, else to -2 if isSolid, else to 0.
 */
package com.cylazo.loonyrun.ai;

/*package*/ class EnemyStateReset implements org.andengine.b.b.d.a_2 {
	final ContactSprite parent;
	EnemyStateReset(ContactSprite parent, AiPlayer enemy) {
		this.parent = parent;
		this.enemy = enemy;
	}
	
	private final AiPlayer enemy;

	@Override
	public void a(org.andengine.b.b.d.b_2 time) {
		if (enemy.isActive()) {
			enemy.speedOffset = 5;
		} else if (enemy.isSolid()) {
			enemy.speedOffset = -2;
		} else {
			enemy.speedOffset = 0;
		}
	}

}
