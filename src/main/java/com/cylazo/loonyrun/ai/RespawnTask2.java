/*
 * Shrinks an AI racer for a while. It clears its contact flags, kicks it back, lowers speedScale
 * and speedOffset, and replaces every fixture with a smaller set. Each new sensor is stored in its
 * field on the racer, so code reading those fields sees the new objects. It then sets small-grid
 * mode and schedules StandFixturesTask five seconds later to rebuild the full-sized set.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.ArrayList;

class RespawnTask2
        implements Runnable {
    final AiPlayer aiPlayer;

    RespawnTask2(AiPlayer aiPlayer) {
        this.aiPlayer = aiPlayer;
    }

    public void run() {
        this.aiPlayer.setContact(false, false);
        // x is reversed and halved, so 3 becomes -1.5; y is set to 4 whatever the current vertical
        // speed.
        this.aiPlayer.body.setLinearVelocity(new Vector2((-this.aiPlayer.body.getLinearVelocity().x / 2.0f), 4.0f));
        // StandFixturesTask sets speedScale back to 1.0 unless the racer has finished.
        this.aiPlayer.speedScale = 0.9f;
        // This lowers the rightward cap of speedOffset + 6 in AiUpdateHandler by one, e.g. from 6
        // to 5.
        this.aiPlayer.speedOffset = this.aiPlayer.speedOffset - 1;
        // Replace every fixture with a half-sized set
        com.badlogic.gdx.utils.Array fixtures = this.aiPlayer.body.getFixtureList();
        // The count is read before the loop, and index 0 is destroyed each time because
        // destroyFixture drops the fixture from the body's list. An out-of-range index is logged
        // rather than stopping the rebuild.
        int fixtureCount = fixtures.size;
        for (int i = 0; i < fixtureCount; i++) {
            try {
                this.aiPlayer.body.destroyFixture((Fixture) fixtures.get(0));
            } catch (IndexOutOfBoundsException ex) {
                org.andengine.f.e.a_2.i("Testing", ex.toString());
            }
        }
        // The solid box has half-extents 0.13 by 0.25, about half of the 0.25 by 0.5 box in
        // StandFixturesTask, with the same category 2 and mask 44 filter.
        FixtureDef fixtureDef1 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.2f);
        fixtureDef1.filter.categoryBits = 2;
        fixtureDef1.filter.maskBits = 44;
        PolygonShape polygonShape = new PolygonShape();
        polygonShape.setAsBox(0.13f, 0.25f);
        fixtureDef1.shape = polygonShape;
        this.aiPlayer.body.createFixture(fixtureDef1);
        // backSensor is 0.1 by 0.2, shifted down 0.1, against 0.2 by 0.4 shifted 0.15 in the full
        // set.
        FixtureDef fixtureDef2 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.2f);
        fixtureDef2.filter.categoryBits = 2;
        fixtureDef2.filter.maskBits = 44;
        PolygonShape polygonShape2 = new PolygonShape();
        polygonShape2.setAsBox(0.1f, 0.2f, new Vector2(0.0f, -0.1f), 0.0f);
        fixtureDef2.shape = polygonShape2;
        fixtureDef2.isSensor = true;
        this.aiPlayer.backSensor = this.aiPlayer.body.createFixture(fixtureDef2);
        // The remaining six fixtures use the four-argument helper with true last and no filter
        // set, and each is kept in its own field on the racer.
        FixtureDef fixtureDef3 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
        PolygonShape polygonShape3 = new PolygonShape();
        polygonShape3.setAsBox(0.13f, 0.25f, new Vector2(0.0f, 0.0f), 0.0f);
        fixtureDef3.shape = polygonShape3;
        this.aiPlayer.frontSensor = this.aiPlayer.body.createFixture(fixtureDef3);
        FixtureDef fixtureDef4 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
        PolygonShape polygonShape4 = new PolygonShape();
        // Sensor offsets shrink with their sizes: rightSensor sits at 0.55 here against 1.1 in the
        // full set, and bottomSensor at 0.9, -0.9 against 1.8, -1.8.
        polygonShape4.setAsBox(0.27f, 0.2f, new Vector2(0.55f, 0.0f), 0.0f);
        fixtureDef4.shape = polygonShape4;
        this.aiPlayer.rightSensor = this.aiPlayer.body.createFixture(fixtureDef4);
        FixtureDef fixtureDef5 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
        PolygonShape polygonShape5 = new PolygonShape();
        polygonShape5.setAsBox(0.13f, 0.1f, new Vector2(0.1f, 0.0f), 0.0f);
        fixtureDef5.shape = polygonShape5;
        this.aiPlayer.headSensor = this.aiPlayer.body.createFixture(fixtureDef5);
        FixtureDef fixtureDef6 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
        PolygonShape polygonShape6 = new PolygonShape();
        polygonShape6.setAsBox(0.45f, 0.45f, new Vector2(0.9f, -0.9f), 0.0f);
        fixtureDef6.shape = polygonShape6;
        this.aiPlayer.bottomSensor = this.aiPlayer.body.createFixture(fixtureDef6);
        FixtureDef fixtureDef7 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
        PolygonShape polygonShape7 = new PolygonShape();
        polygonShape7.setAsBox(0.13f, 0.2f, new Vector2(0.37f, 0.32f), 0.0f);
        fixtureDef7.shape = polygonShape7;
        this.aiPlayer.leftSensor = this.aiPlayer.body.createFixture(fixtureDef7);
        FixtureDef fixtureDef8 = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true);
        PolygonShape polygonShape8 = new PolygonShape();
        // topSensor has the same 0.75 by 0.5 size in both sets; only its y offset differs, 1.5
        // here against 2.0.
        polygonShape8.setAsBox(0.75f, 0.5f, new Vector2(0.0f, 1.5f), 0.0f);
        fixtureDef8.shape = polygonShape8;
        this.aiPlayer.topSensor = this.aiPlayer.body.createFixture(fixtureDef8);
        // StandFixturesTask calls setSmallGrid(false).
        this.aiPlayer.self.setSmallGrid(true);
        // StandFixturesTask does nothing if the racer is already in finishedRacers by then.
        this.aiPlayer.game.engine.a(new org.andengine.b.b.d.b_2(5.0f, new StandFixturesTask(this)));
    }
}
