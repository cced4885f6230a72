/*
 * Middle step of the animation chain that JumpAction starts when place is 3 or less. It is given
 * the same place and target, and its a(pEvent) marks the parent player as in contact and Parado.
 * It then adds a label with the player's own text to scene.f(6) and starts a VictoryAction toward
 * the same target, which in turn sets the state to Victoria.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

import org.andengine.c.c_2;

class LandAction extends org.andengine.c.b.w {
	
	final JumpAction jump;
	private final int place;
	private final Vector2 target;

	LandAction(JumpAction jump, float pDuration, float pFromX, float pFromY, float pToX, float pToY, org.andengine.f.l.a.ai pMoveModifierListener, int place, Vector2 target) {
		super(pDuration, pFromX, pFromY, pToX, pToY, pMoveModifierListener);
		this.jump = jump;
		this.place = place;
		this.target = target;
	}

	@Override
	protected void a(c_2 pEvent) {
		// JumpAction called setContact(false, false) before the jump; here the first argument is
		// true and the second is null.
		jump.rankAction.parent.setContact(true, null);
		jump.rankAction.parent.state = PlayerState.Parado;

		float x = pEvent.J();
		// y is K() minus 26; for example, K() = 200 gives 174.
		float y = pEvent.K() - 26;
		
		// With place 1 the label uses K() + 26 instead of y (K() - 26). Every other value,
		// including the jump steps, keeps y.
		float labelY = (place == 1 ? (pEvent.K() + 26) : y);
		final org.andengine.c.h.b_2 scoreText = new org.andengine.c.h.b_2(x, labelY, jump.rankAction.parent.game.resourcesManager.bnMachineFont, jump.rankAction.parent.self.getLabel(), jump.rankAction.parent.self.getLabel().length(), new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), jump.rankAction.parent.game.vertexBufferObjectManager);
		scoreText.p(0.7f);
		jump.rankAction.parent.game.scene.f(6).d(scoreText);

		// VictoryAction runs for 0.5, from the sprite's current J() and K() to target. Because
		// JumpAction passed the same target, the chain finishes at that point.
		jump.rankAction.parent.self.getSprite().a(new VictoryAction(this, 0.5f, jump.rankAction.parent.self.getSprite().J(), jump.rankAction.parent.self.getSprite().K(), target.x, target.y));
	}
}
