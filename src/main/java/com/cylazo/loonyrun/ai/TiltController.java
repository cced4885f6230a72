/*
 * Joystick listener that records both axis values on RaceScene, where PlatformSwitch reads them,
 * and turns the x value into horizontal velocity for the player body. Beyond a 0.2 dead zone, it
 * adds one of three speedOffsets steps to the current x velocity, caps the result at 6 plus
 * speedBonus, and sets the walking state and the localPlayer enabled flag. Inside the dead zone,
 * it brakes with an impulse and sets the standing state.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

/**
 * Control listener that steers the player horizontally from the control's x value
 * and stores both values on the scene.
 */
class TiltController implements org.andengine.b.a.a.a.b_2 {
    /** Velocity steps added per update, picked by the player's current speed. */
    private final int[] speedOffsets;
    final RaceScene owner;

    TiltController(RaceScene owner, int[] speedOffsets) {
        this.owner = owner;
        this.speedOffsets = speedOffsets;
    }

    @Override
    public void a(org.andengine.b.a.a.a.c control, float fX, float fY) {
        owner.joystickY = fY;
        owner.joystickX = fX;
        if (fX > 0.2f) {
            owner.idleSamples = 0;

            float currentVx = owner.playerBody.getLinearVelocity().x;
            float targetVx;
            // The speed band picks the step: index 1 while still moving left or between 1 and 2,
            // index 0 below 1, and index 2 from 2 upward.
            if (currentVx < 0) {
                targetVx = currentVx + speedOffsets[1];
            } else if (currentVx < 1) {
                targetVx = currentVx + speedOffsets[0];
            } else if (currentVx < 2) {
                targetVx = currentVx + speedOffsets[1];
            } else {
                targetVx = currentVx + speedOffsets[2];
            }
            // For example, with speedBonus 0, a current speed of 5 and a step of 3, the result 8
            // is clamped to 6; a speedBonus of 5 raises the cap to 11.
            if (targetVx > owner.speedBonus + 6) targetVx = owner.speedBonus + 6;

            owner.playerBody.setLinearVelocity(new Vector2(targetVx, owner.playerBody.getLinearVelocity().y));
            owner.idleState = PlayerState.DerechaAndando;
            owner.localPlayer.setEnabled(true);

        } else if (fX < -0.2f) {
            owner.idleSamples = 0;

            float currentVx = owner.playerBody.getLinearVelocity().x;
            float targetVx;
            if (currentVx > 0) {
                targetVx = currentVx - speedOffsets[1];
            } else if (currentVx > -1) {
                targetVx = currentVx - speedOffsets[0];
            } else if (currentVx > -2) {
                targetVx = currentVx - speedOffsets[1];
            } else {
                targetVx = currentVx - speedOffsets[2];
            }
            // This mirrors the right-hand cap, so the floor is -6 minus speedBonus.
            if (targetVx < -6 - owner.speedBonus) targetVx = -6 - owner.speedBonus;

            owner.playerBody.setLinearVelocity(new Vector2(targetVx, owner.playerBody.getLinearVelocity().y));
            owner.idleState = PlayerState.IzquierdaAndando;
            owner.localPlayer.setEnabled(false);

        } else {
            // The impulse opposes a third of the x velocity, so repeated dead-zone samples slow
            // the body gradually, by an amount that depends on its mass.
            owner.playerBody.applyLinearImpulse(new Vector2(-owner.playerBody.getLinearVelocity().x / 3, 0), owner.playerBody.getLocalCenter(), true);
            owner.idleState = PlayerState.Parado;
        }
    }

    @Override
    public void a(org.andengine.b.a.a.a.a_2 control) {
    }
}
