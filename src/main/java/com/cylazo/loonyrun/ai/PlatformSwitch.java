/*
 * Zone that, on each update while the player sprite overlaps it, reads the joystick y value that
 * TiltController stores on RaceScene. Above 0.4 it makes the player body kinematic and moves it
 * upward at 5; below -0.4 it makes the body dynamic again. Between those thresholds, a lifted body
 * is steered by the joystick x value. Leaving the zone also makes the body dynamic again.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.BodyDef;

/** Lift zone: while the player overlaps it, the control's y value lifts the
 *  player body (kinematic) or drops it again (dynamic).
 */
class PlatformSwitch extends org.andengine.c.d.e {
    final RaceScene owner;
    float steerSpeed = 0;
    boolean kinematic = false;

    PlatformSwitch(RaceScene owner, float pX, float pY, float pWidth,
                   float pHeight, org.andengine.opengl.e.g spriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, spriteVertexBufferObject);
        this.owner = owner;
    }

    @Override
    protected void d(float dt) {
        super.d(dt);
        if (owner.playerSprite.a(this)) {
            if (owner.joystickY > 0.4f) {
                owner.playerBody.setType(BodyDef.BodyType.KinematicBody);
                // The body keeps rising at this speed on every update while y stays above 0.4.
                owner.playerBody.setLinearVelocity(0, 5);
                kinematic = true;
                owner.touchingGround = false;
                owner.touchingWall = false;
            } else if (owner.joystickY < -0.4f) {
                owner.playerBody.setType(BodyDef.BodyType.DynamicBody);
                kinematic = false;
            } else if (kinematic) {
                // While lifted, the x value steers horizontally
                steerSpeed = 0;
                if (owner.joystickX > 0.3f) {
                    steerSpeed = 1.5f;
                } else if (owner.joystickX < -0.3f) {
                    steerSpeed = -1.5f;
                }
                // A zero y velocity holds the lifted body at its height; with x inside ±0.3,
                // steerSpeed stays 0 and the body stops in place.
                owner.playerBody.setLinearVelocity(steerSpeed, 0);
            }
        } else {
            // The null check covers updates that run before the player body exists.
            if (owner.playerBody != null) owner.playerBody.setType(BodyDef.BodyType.DynamicBody);
            kinematic = false;
        }
    }
}
