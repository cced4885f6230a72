/*
 * Timer callback. While raceRunning is true, each fire passes a new SetMotorSpeedTask for the
 * joint and speed to engine.a. Once raceRunning is false, it calls M() on the timer handler and
 * leaves the joint untouched.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;

class MotorSpeedCallback implements org.andengine.b.b.d.a_2 {
    final RaceScene owner;
    private final RevoluteJoint joint;
    private final int speed;

    MotorSpeedCallback(RaceScene raceScene, RevoluteJoint revoluteJoint, int pSpeed) {
        this.owner = raceScene;
        this.joint = revoluteJoint;
        this.speed = pSpeed;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 pTimerHandler) {
        if (this.owner.raceRunning) {
            this.owner.engine.a(new SetMotorSpeedTask(this, this.joint, this.speed));
        } else {
            pTimerHandler.M();
        }
    }
}
