package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

import org.andengine.c.c_2;

/**
 * Espera el retardo pertinente y luego realiza el salto desde la posición actual.
 */
class JumpAction extends org.andengine.c.b.w {
	
	final RankPositionAction scene;
	private final int step;
	private final Vector2 target;

	JumpAction(RankPositionAction scene, float pDuration, float pFromX, float pFromY, float pToX, float pToY, int step, Vector2 target) {
		super(pDuration, pFromX, pFromY, pToX, pToY);
		this.scene = scene;
		this.step = step;
		this.target = target;
	}

	/**
	 * The player is set to Parado first, so a final step leaves it Parado.
	 */
	@Override
	protected void a(c_2 pEvent) {
		scene.parent.state = PlayerState.Parado;
		
		// Above 3 the chain ends with only a name label. Otherwise step goes to LandAction as its
		// direction, with a 0.8 duration toward target.
		if (step > 3) {
			// Fin
			// Mensaje
			final org.andengine.c.h.b_2 scoreText = new org.andengine.c.h.b_2(pEvent.J() , pEvent.K() - 26, scene.parent.game.context.bnMachineFont, scene.parent.self.getLabel(), scene.parent.self.getLabel().length(), new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), scene.parent.game.glState);
			scoreText.p(0.7f);
			scene.parent.game.scene.f(6).d(scoreText);

		} else {
			// Contact is cleared before the state becomes Saltando.
			scene.parent.setContact(false, false);
			scene.parent.state = PlayerState.Saltando;
			scene.parent.self.getSprite().a(new LandAction(this, .8f, scene.parent.self.getSprite().J(), scene.parent.self.getSprite().K(), target.x, target.y, org.andengine.f.l.a.c.a(), step, target));
		}
	}
}
