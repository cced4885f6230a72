/*
 * Runnable made by MotorSpeedCallback that sets the joint's motor speed when run. Box2D takes that
 * speed as a float, so an int speed of 3 is applied as 3.0.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;

class SetMotorSpeedTask implements Runnable {
    final MotorSpeedCallback parent;
    private final RevoluteJoint joint;
    private final int speed;

    SetMotorSpeedTask(MotorSpeedCallback motorSpeedCallback, RevoluteJoint revoluteJoint, int speed) {
        this.parent = motorSpeedCallback;
        this.joint = revoluteJoint;
        this.speed = speed;
    }

    @Override
    public void run() {
        this.joint.setMotorSpeed(this.speed);
    }
}
