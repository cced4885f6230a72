/*
 * Runnable that builds one spawned race object according to a type char. 'b' makes a BombSprite
 * with a dynamic physics body, 'c' makes an EnemySprite with no body, and 'p' makes a plain glue
 * sprite with a dynamic body whose record carries the id. Positions arrive in grid units and are
 * multiplied by 32. Bombs and boxes are stored in pendingSpawns under their id, while glue is not;
 * every built object is added to scene layer f(6). Any other type char does nothing.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.cylazo.loonyrun.NamedRecord;

import java.util.HashMap;

class ObjectSpawnTask implements Runnable {

	final RaceScene owner;
	private final char type;
	/**
	 * Grid units: an x of 4 and a y of 3 place the object at pixel 128, 96.
	 */
	private final float x;
	private final float y;
	private final int id;
	private final boolean friendly;

	ObjectSpawnTask(RaceScene raceScene, char type, float x, float y, int id, boolean friendly) {
		owner = raceScene;
		this.type = type;
		this.x = x;
		this.y = y;
		this.id = id;
		this.friendly = friendly;
	}

	@Override
	public void run() {
		if (type == 'b') {
			org.andengine.c.g.a_2 bomb = new BombSprite(this, x * 32.0F, y * 32.0F, owner.resourcesManager.bombRegion, owner.vertexBufferObjectManager, friendly, id, x, y);
			bomb.f(true);
			bomb.a(20L);

			// The id keys this sprite in pendingSpawns, and the sprites use it to remove themselves
			// later.
			owner.pendingSpawns.put(id, bomb);
			org.andengine.f.e.a_2.c("Testing", "----------------- 6 -------------------");

			final FixtureDef fixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F);
			org.andengine.f.e.a_2.c("Testing", "----------------- 6B -------------------");

			// Under Box2D filtering, this fixture collides only with fixtures whose category
			// includes bit 4 and whose mask includes 32.
			fixtureDef.filter.categoryBits = 32;
			fixtureDef.filter.maskBits = 4;
			// These locals shadow the grid x and y fields for the rest of this branch, so the body
			// uses the values from ax().
			float[] coordinates = bomb.ax();
			float x = coordinates[0];
			float y = coordinates[1];

			Body body = org.andengine.d.a.a.d.a(owner.physicsWorld, x, y, 16.0F, 25.0F, BodyDef.BodyType.DynamicBody, fixtureDef);
			// The user data names the side, for example "bomba enemy" when friendly is false, and
			// refers back to the sprite.
			body.setUserData(new NamedRecord("bomba" + (friendly ? " friendly" : " enemy"), bomb));
			body.setLinearVelocity(0.0F, 0.0F);
			MassData massData = new MassData();
			// setMassData replaces the body's mass with 1000, whatever the fixture values were.
			massData.mass = 1000;
			body.setMassData(massData);
			owner.physicsWorld.a(new org.andengine.d.a.a.b_2(bomb, body, true, false));
			owner.scene.f(6).d(bomb);

		} else if (type == 'c') {
			// Unlike bombs and glue, this object gets no physics body.
			org.andengine.c.g.a_2 enemySprite = new EnemySprite(this, x * 32.0F, y * 32.0F, owner.resourcesManager.boxRegion, owner.vertexBufferObjectManager, friendly, id, x, y);
			enemySprite.f(true);
			enemySprite.a(125L);
			owner.pendingSpawns.put(id, enemySprite);
			owner.scene.f(6).d(enemySprite);
		} else if (type == 'p') {
			org.andengine.c.g.j glue = new org.andengine.c.g.j(x * 32.0F, y * 32.0F, owner.resourcesManager.preGlueRegion, owner.vertexBufferObjectManager);
			glue.f(true);

			org.andengine.f.e.a_2.c("Testing", "----------------- 7 -------------------");

			final FixtureDef glueFixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F);

			org.andengine.f.e.a_2.c("Testing", "----------------- 7B -------------------");

			// Category 16 with mask 4 keeps glue colliding only with bit-4 fixtures, the same
			// as bombs.
			glueFixtureDef.filter.categoryBits = 16;
			glueFixtureDef.filter.maskBits = 4;

			Body glueBody = org.andengine.d.a.a.d.a(owner.physicsWorld, glue, BodyDef.BodyType.DynamicBody, glueFixtureDef);
			// Glue is not put in pendingSpawns, so its id travels as a string attribute of the
			// record; id 7 becomes "7".
			NamedRecord record = new NamedRecord("pringue" + (friendly ? " friendly" : " enemy"), glue);
			HashMap attributes = new HashMap();
			attributes.put("id", "" + id);
			record.setAttributes(attributes);

			glueBody.setUserData(record);
			glueBody.setLinearVelocity(0f, 0f);

			MassData massData = new MassData();
			massData.mass = 1000;
			glueBody.setMassData(massData);

			owner.physicsWorld.a(new org.andengine.d.a.a.b_2(glue, glueBody, true, false));
			owner.scene.f(6).d(glue);
		}
	}
}
