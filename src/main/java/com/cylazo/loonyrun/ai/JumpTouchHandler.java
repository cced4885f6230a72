package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

/** Jump button: while held, pushes the player upward; on release, halves
 *  any upward speed.
 */
class JumpTouchHandler extends org.andengine.c.g.j {
    private boolean holding = false;
    final RaceScene owner;

    JumpTouchHandler(RaceScene owner, float pX, float pY,
                     org.andengine.opengl.d.d.b_2 pTextureRegion,
                     org.andengine.opengl.e.g glVbo) {
        super(pX, pY, pTextureRegion, glVbo);
        this.owner = owner;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pX, float pY) {
        if (pSceneTouchEvent.f()) {
            holding = true;
        } else if (pSceneTouchEvent.g()) {
            float nuevaVel;
            try {
                nuevaVel = owner.playerBody.getLinearVelocity().y;
                // Only rising speed is halved, e.g. 8 becomes 4, which shortens the jump; falling
                // speed is kept.
                if (nuevaVel > 0.0f) {
                    nuevaVel = nuevaVel / 2.0f;
                }
            } catch (Exception e) {
                org.andengine.f.e.a_2.e("Testing", e);
                return true;
            }
            owner.playerBody.setLinearVelocity(new Vector2(owner.playerBody.getLinearVelocity().x, nuevaVel));
            holding = false;
        }
        return true;
    }

    @Override
    protected void d(float dt) {
        super.d(dt);
        if (holding && !owner.isAirborne()) {
            // This sets the y velocity rather than adding to it, every frame: a playerSpeed of 0.8
            // holds it at 8.
            owner.playerBody.setLinearVelocity(new Vector2(owner.playerBody.getLinearVelocity().x, 10.0f * owner.playerSpeed));
        }
    }
}
