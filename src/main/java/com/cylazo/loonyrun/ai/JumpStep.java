package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

import org.andengine.c.c_2;

/**
 * Runs when the podium jump lands. place is the finishing place; only the value 1
 * changes anything.
 */
class JumpStep extends org.andengine.c.b.w {
    final PlacementStep parent;
    private final int place;
    private final Vector2 target;

    JumpStep(PlacementStep placementStep, float duration, float fromX, float fromY, float toX, float toY, org.andengine.f.l.a.ai easeFunction, int place, Vector2 target) {
        super(duration, fromX, fromY, toX, toY, easeFunction);
        this.parent = placementStep;
        this.place = place;
        this.target = target;
    }

    @Override
    protected void a(Object pItem) {
        a((c_2) pItem);
    }

    protected void a(c_2 pItem) {
        float textY;
        this.parent.owner.owner.race.resourcesManager.jumpSound.j();
        // The player counts as grounded again once the jump lands, after PlacementStep cleared both
        // contact flags for the jump.
        this.parent.owner.owner.race.touchingGround = true;
        this.parent.owner.owner.race.idleState = PlayerState.Parado;
        float textX = pItem.J();
        float textBelowY = pItem.K() - 26.0f;
        // The winner's name goes above the player, the others below
        if (this.place == 1) {
            // First place puts the label 26 above the player; every other place puts it 26 below.
            textY = pItem.K() + 26.0f;
        } else {
            textY = textBelowY;
        }
        org.andengine.c.h.b_2 placeText = new org.andengine.c.h.b_2(textX, textY, this.parent.owner.owner.race.resourcesManager.bnMachineFont, this.parent.owner.owner.race.localPlayer.getLabel(), this.parent.owner.owner.race.localPlayer.getLabel().length(), new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.parent.owner.owner.race.vertexBufferObjectManager);
        placeText.p(0.7f);
        this.parent.owner.owner.race.scene.f(6).d(placeText);
        // The effect is spawned at the label's position, not at the player's.
        this.parent.owner.owner.race.broadcast('5', 0, textX, textY);
        // The last step moves toward the same target again over 0.5 and then sets the final state.
        this.parent.owner.owner.race.playerSprite.a(new VictoryStep(this, 0.5f, this.parent.owner.owner.race.playerSprite.J(), this.parent.owner.owner.race.playerSprite.K(), this.target.x, this.target.y));
    }
}
