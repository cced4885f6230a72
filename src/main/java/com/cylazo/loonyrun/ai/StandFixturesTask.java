/*
 * Grows an AI racer back once its timer fires, but only if the racer isn't in finishedRacers. It
 * recomputes speedOffset from the locked, active and solid flags and adds eight full-sized
 * fixtures, storing each new sensor on the racer. It then frees the shapes, clears small-grid mode
 * and the contact flags, and gives the same reversing kick as RespawnTask2. A racer that has
 * already finished is left with the small fixtures, speedScale 0.9 and the lowered speedOffset.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * Runs five seconds after RespawnTask2. It restores speedScale 1.0 and the full-sized fixture
 * set.
 */
class StandFixturesTask implements org.andengine.b.b.d.a_2
{
    final RespawnTask2 parent;
    
    StandFixturesTask(final RespawnTask2 parent) {
        this.parent = parent;
    }
    
    public void a(final org.andengine.b.b.d.b_2 timer) {
        // Restore the full-sized fixtures unless the racer is already ranked
        if (!this.parent.aiPlayer.game.finishedRacers.contains(this.parent.aiPlayer.self)) {
            this.parent.aiPlayer.speedScale = 1.0f;
            // Checks run in order, so a racer that is both locked and active gets speedOffset 3. The
            // last branch resets speedOffset to 0.
            if (this.parent.aiPlayer.self.isLocked()) {
                // Against the speedOffset + 6 cap in AiUpdateHandler, these branches give caps of
                // 9, 11, 4 and 6.
                this.parent.aiPlayer.speedOffset = 3;
            }
            else if (this.parent.aiPlayer.self.isActive()) {
                this.parent.aiPlayer.speedOffset = 5;
            }
            else if (this.parent.aiPlayer.self.isSolid()) {
                this.parent.aiPlayer.speedOffset = -2;
            }
            else {
                this.parent.aiPlayer.speedOffset = 0;
            }
            // The solid box is 0.25 by 0.5 with category 2 and mask 44, about twice the 0.13 by
            // 0.25 box RespawnTask2 builds.
            final FixtureDef fixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.2f);
            fixtureDef.filter.categoryBits = 2;
            fixtureDef.filter.maskBits = 44;
            final PolygonShape shape = new PolygonShape();
            shape.setAsBox(0.25f, 0.5f);
            fixtureDef.shape = shape;
            this.parent.aiPlayer.body.createFixture(fixtureDef);
            // backSensor is a sensor 0.2 by 0.4, shifted down 0.15.
            final FixtureDef fixtureDef2 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.2f);
            fixtureDef2.filter.categoryBits = 2;
            fixtureDef2.filter.maskBits = 44;
            final PolygonShape shape2 = new PolygonShape();
            shape2.setAsBox(0.2f, 0.4f, new Vector2(0.0f, -0.15f), 0.0f);
            fixtureDef2.shape = shape2;
            fixtureDef2.isSensor = true;
            this.parent.aiPlayer.backSensor = this.parent.aiPlayer.body.createFixture(fixtureDef2);
            // The next six fixtures use the four-argument helper with true last and no filter set.
            final FixtureDef fixtureDef3 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
            final PolygonShape shape3 = new PolygonShape();
            shape3.setAsBox(0.29f, 0.5f, new Vector2(0.0f, 0.0f), 0.0f);
            fixtureDef3.shape = shape3;
            this.parent.aiPlayer.frontSensor = this.parent.aiPlayer.body.createFixture(fixtureDef3);
            final FixtureDef fixtureDef4 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
            final PolygonShape shape4 = new PolygonShape();
            // rightSensor's offset of 1.1 and bottomSensor's 1.8, -1.8 are double the small set's
            // 0.55 and 0.9, -0.9, matching the doubled sizes.
            shape4.setAsBox(0.55f, 0.4f, new Vector2(1.1f, 0.0f), 0.0f);
            fixtureDef4.shape = shape4;
            this.parent.aiPlayer.rightSensor = this.parent.aiPlayer.body.createFixture(fixtureDef4);
            final FixtureDef fixtureDef5 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
            final PolygonShape shape5 = new PolygonShape();
            shape5.setAsBox(0.25f, 0.2f, new Vector2(0.2f, 0.0f), 0.0f);
            fixtureDef5.shape = shape5;
            this.parent.aiPlayer.headSensor = this.parent.aiPlayer.body.createFixture(fixtureDef5);
            final FixtureDef fixtureDef6 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
            final PolygonShape shape6 = new PolygonShape();
            shape6.setAsBox(0.9f, 0.9f, new Vector2(1.8f, -1.8f), 0.0f);
            fixtureDef6.shape = shape6;
            this.parent.aiPlayer.bottomSensor = this.parent.aiPlayer.body.createFixture(fixtureDef6);
            final FixtureDef fixtureDef7 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
            final PolygonShape shape7 = new PolygonShape();
            shape7.setAsBox(0.25f, 0.4f, new Vector2(0.75f, 0.65f), 0.0f);
            fixtureDef7.shape = shape7;
            this.parent.aiPlayer.leftSensor = this.parent.aiPlayer.body.createFixture(fixtureDef7);
            final FixtureDef fixtureDef8 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
            final PolygonShape shape8 = new PolygonShape();
            // Only topSensor keeps its 0.75 by 0.5 size from the small set; its y offset is 2.0
            // here against 1.5 there.
            shape8.setAsBox(0.75f, 0.5f, new Vector2(0.0f, 2.0f), 0.0f);
            fixtureDef8.shape = shape8;
            this.parent.aiPlayer.topSensor = this.parent.aiPlayer.body.createFixture(fixtureDef8);
            // Each fixture keeps its own copy of its shape, so the shapes are freed here.
            shape.dispose();
            shape2.dispose();
            shape3.dispose();
            shape4.dispose();
            shape5.dispose();
            shape6.dispose();
            shape7.dispose();
            shape8.dispose();
            // This undoes the setSmallGrid(true) from RespawnTask2.
            this.parent.aiPlayer.self.setSmallGrid(false);
            this.parent.aiPlayer.setContact(false, false);
            // This is the same kick as RespawnTask2: x is reversed and halved, so -1.5 becomes
            // 0.75, and y is set to 4.
            this.parent.aiPlayer.body.setLinearVelocity(new Vector2((-this.parent.aiPlayer.body.getLinearVelocity().x / 2.0f), 4.0f));
        }
    }
}
