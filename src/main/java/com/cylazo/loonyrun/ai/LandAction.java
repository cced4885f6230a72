package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

import org.andengine.c.c_2;

class LandAction extends org.andengine.c.b.w {
	
	final JumpAction jump;
	private final int direction;
	private final Vector2 target;

	LandAction(JumpAction jump, float pDuration, float pFromX, float pFromY, float pToX, float pToY, org.andengine.f.l.a.ai pMoveModifierListener, int direction, Vector2 target) {
		super(pDuration, pFromX, pFromY, pToX, pToY, pMoveModifierListener);
		this.jump = jump;
		this.direction = direction;
		this.target = target;
	}

	@Override
	protected void a(c_2 pEvent) {
		jump.scene.parent.setContact(true, null);
		jump.scene.parent.state = PlayerState.Parado;

		float x = pEvent.J();
		float y = pEvent.K() - 26;
		
		// With direction 1 the label uses K() + 26 instead of y (K() - 26). Every other value,
		// including the jump steps, keeps y.
		float direccion = (direction == 1 ? (pEvent.K() + 26) : y);
		final org.andengine.c.h.b_2 scoreText = new org.andengine.c.h.b_2(x, direccion, jump.scene.parent.game.context.bnMachineFont, jump.scene.parent.self.getLabel(), jump.scene.parent.self.getLabel().length(), new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), jump.scene.parent.game.glState);
		scoreText.p(0.7f);
		jump.scene.parent.game.scene.f(6).d(scoreText);

		jump.scene.parent.self.getSprite().a(new VictoryAction(this, 0.5f, jump.scene.parent.self.getSprite().J(), jump.scene.parent.self.getSprite().K(), target.x, target.y));
	}
}
