/*
 * First step of the podium animation, started by RaceFinishHandler to move the player sprite
 * across to the podium x. Its a(c_2) hook shows only a name for places above 3. For places 1 to 3
 * it starts the 0.8 s JumpStep to the podium point, which in turn starts VictoryStep.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

import org.andengine.c.c_2;

class PlacementStep extends org.andengine.c.b.w {
    final RaceFinishHandler owner;
    private final int placement;
    private final Vector2 target;

    PlacementStep(RaceFinishHandler owner, float duration, float fromX, float fromY, float toX, float toY, int placement, Vector2 target) {
        // placement is the 1-based finishing place from RaceFinishHandler; target is the podium
        // point, used here as the jump end and passed on to JumpStep.
        super(duration, fromX, fromY, toX, toY);
        this.owner = owner;
        this.placement = placement;
        this.target = target;
    }

    @Override
    protected void a(Object pItem) {
        a((c_2) pItem);
    }

    protected void a(c_2 pItem) {
        // Parado is set on both paths; the podium path then replaces it with Saltando.
        this.owner.owner.race.idleState = PlayerState.Parado;
        // Off the podium: only show the name, no jump
        if (this.placement > 3) {
            // The label is placed 26 below the item and added to scene layer f(6), the same layer
            // that RaceFinishHandler uses for the results panel.
            org.andengine.c.h.b_2 placeText = new org.andengine.c.h.b_2(pItem.J(), pItem.K() - 26.0f, this.owner.owner.race.resourcesManager.bnMachineFont, this.owner.owner.race.localPlayer.getLabel(), this.owner.owner.race.localPlayer.getLabel().length(), new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.owner.owner.race.vertexBufferObjectManager);
            placeText.p(0.7f);
            this.owner.owner.race.scene.f(6).d(placeText);
            return;
        }
        this.owner.owner.race.touchingGround = false;
        this.owner.owner.race.touchingWall = false;
        this.owner.owner.race.idleState = PlayerState.Saltando;
        // place and target are passed on so that JumpStep can choose where the name goes and where
        // VictoryStep ends.
        this.owner.owner.race.playerSprite.a(new JumpStep(this, 0.8f, this.owner.owner.race.playerSprite.J(), this.owner.owner.race.playerSprite.K(), this.target.x, this.target.y, org.andengine.f.l.a.c.a(), this.placement, this.target));
    }
}
