package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * Builds playerBody with a jump sensor and a top sensor, then links it to playerSprite. Each run
 * replaces playerBody, footSensor and headSensor.
 */
class PlayerBodyCreator implements Runnable{

	final RaceScene race;
	
	PlayerBodyCreator(RaceScene race){
		this.race = race;
	}
	
	@Override
	public void run() {
		org.andengine.f.e.a_2.c("Testing", "----------------- 1 -------------------");
		FixtureDef bodyFixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
		org.andengine.f.e.a_2.c("Testing", "----------------- 1B -------------------");
		// All three fixtures use category 2 and mask 44, so both sensors report contacts with
		// exactly the categories the body collides with.
		bodyFixtureDef.filter.categoryBits = 2;
		bodyFixtureDef.filter.maskBits = 44;
		PolygonShape bodyShape = new PolygonShape();
		// setAsBox takes half sizes, so the body is 0.5 wide and 1.0 tall in world units, centred
		// on the body origin.
		bodyShape.setAsBox(0.25F, 0.5F, new Vector2(0.0F, 0.0F), 0.0F);
		bodyFixtureDef.shape = bodyShape;
		org.andengine.f.e.a_2.c("Testing", "----------------- 2 -------------------");
		FixtureDef jumpSensorDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
		org.andengine.f.e.a_2.c("Testing", "----------------- 2B -------------------");
		jumpSensorDef.filter.categoryBits = 2;
		jumpSensorDef.filter.maskBits = 44;
		PolygonShape jumpSensorShape = new PolygonShape();
		// The jump sensor is 0.4 by 0.8 and shifted 0.15 down. Its edge sits at -0.55, just past
		// the body's -0.5 edge.
		jumpSensorShape.setAsBox(0.2F, 0.4F, new Vector2(0.0F, -1.5F / 10.0F), 0.0F);
		jumpSensorDef.shape = jumpSensorShape;
		jumpSensorDef.isSensor = true;
		org.andengine.f.e.a_2.c("Testing", "----------------- 3 -------------------");
		FixtureDef topSensorDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
		org.andengine.f.e.a_2.c("Testing", "----------------- 3B -------------------");
		topSensorDef.filter.categoryBits = 2;
		topSensorDef.filter.maskBits = 44;
		PolygonShape topSensorShape = new PolygonShape();
		// The top sensor is 0.4 by 0.12, centred on the body's edge at y 0.5.
		topSensorShape.setAsBox(0.2F, 0.06F, new Vector2(0.0F, 0.5F), 0.0F);
		topSensorDef.shape = topSensorShape;
		topSensorDef.isSensor = true;

		float[] spawn = race.playerSprite.ax();
		// The body starts at the sprite's current position. Both sensors are attached to it
		// afterwards.
		race.playerBody = org.andengine.d.a.a.d.a(race.physicsWorld, spawn[0], spawn[1], 18.0F, 30.0F, BodyDef.BodyType.DynamicBody, bodyFixtureDef);
		race.playerBody.setUserData("player");
		org.andengine.f.e.a_2.c("Testing", "----------------- 4 -------------------");
		race.footSensor = race.playerBody.createFixture(jumpSensorDef);
		org.andengine.f.e.a_2.c("Testing", "----------------- 4B -------------------");
		org.andengine.f.e.a_2.c("Testing", "----------------- 5 -------------------");
		race.headSensor = race.playerBody.createFixture(topSensorDef);
		// Each fixture keeps its own copy of its shape, so the shapes are freed here.
		bodyShape.dispose();
		jumpSensorShape.dispose();
		topSensorShape.dispose();
		org.andengine.f.e.a_2.c("Testing", "----------------- 5B -------------------");
		org.andengine.d.a.a.b_2 physicsConnector = new org.andengine.d.a.a.b_2(race.playerSprite, race.playerBody, true, false);
		race.physicsWorld.a(physicsConnector);

		// getSpeed() must be 1 or more and within startPositions, or this index throws. A null slot
		// leaves the body where the sprite was.
		Vector2 spawnPoint = race.startPositions[race.localPlayer.getSpeed() - 1];
		if (spawnPoint != null)
		{
			// Body transforms take world units at 32 pixels each, while camera.b gets raw
			// pixels. For example, spawn x 320 becomes 10.
			race.playerBody.setTransform(spawnPoint.x / 32.0F, spawnPoint.y / 32.0F, 0.0F);
			race.camera.b(spawnPoint.x, spawnPoint.y);
		}
	}
}
