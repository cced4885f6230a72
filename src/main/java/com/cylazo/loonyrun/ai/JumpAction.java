package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

import org.andengine.c.c_2;

/**
 * Espera el retardo pertinente y luego realiza el salto desde la posición actual.
 */
class JumpAction extends org.andengine.c.b.w {
	
	final RankPositionAction rankAction;
	private final int place;
	private final Vector2 target;

	JumpAction(RankPositionAction rankAction, float pDuration, float pFromX, float pFromY, float pToX, float pToY, int place, Vector2 target) {
		super(pDuration, pFromX, pFromY, pToX, pToY);
		this.rankAction = rankAction;
		this.place = place;
		this.target = target;
	}

	/**
	 * The player is set to Parado first, so a final step leaves it Parado.
	 */
	@Override
	protected void a(c_2 pEvent) {
		rankAction.parent.state = PlayerState.Parado;
		
		// Above 3 the chain ends with only a name label. Otherwise place goes on to LandAction,
		// with a 0.8 duration toward target.
		if (place > 3) {
			// Fin
			// Mensaje
			final org.andengine.c.h.b_2 scoreText = new org.andengine.c.h.b_2(pEvent.J() , pEvent.K() - 26, rankAction.parent.game.resourcesManager.bnMachineFont, rankAction.parent.self.getLabel(), rankAction.parent.self.getLabel().length(), new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), rankAction.parent.game.vertexBufferObjectManager);
			scoreText.p(0.7f);
			rankAction.parent.game.scene.f(6).d(scoreText);

		} else {
			// Contact is cleared before the state becomes Saltando.
			rankAction.parent.setContact(false, false);
			rankAction.parent.state = PlayerState.Saltando;
			rankAction.parent.self.getSprite().a(new LandAction(this, .8f, rankAction.parent.self.getSprite().J(), rankAction.parent.self.getSprite().K(), target.x, target.y, org.andengine.f.l.a.c.a(), place, target));
		}
	}
}
