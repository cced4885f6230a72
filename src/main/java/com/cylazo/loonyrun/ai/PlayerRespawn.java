/*
 * Shrinks the local player's physics body. run clears the ground and wall flags, bounces the body,
 * and replaces all of its fixtures with a smaller body box and smaller foot and head sensors. It
 * also sets playerSpeed to 0.9, lowers speedBonus by one, sets smallGrid and moves countdownSprite
 * by (-8, -16). It then passes engine.a a b_2 made with 5.0 and a PlayerRespawnDelayed, whose
 * callback undoes these changes with the matching (+8, +16) shift.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.ArrayList;

class PlayerRespawn implements Runnable {
   final RaceScene game;

   PlayerRespawn(RaceScene game) {
      this.game = game;
   }

   public void run() {
      this.game.touchingGround = false;
      this.game.touchingWall = false;
      // The new x velocity is minus half the old one, so 6 becomes -3, and y is set to 4 whatever
      // it was.
      this.game.playerBody.setLinearVelocity(new Vector2(-this.game.playerBody.getLinearVelocity().x / 2.0F, 4.0F));
      this.game.resourcesManager.shrunkSound.j();
      com.badlogic.gdx.utils.Array fixtures = this.game.playerBody.getFixtureList();
      // The count is read before the loop because the list shrinks as fixtures are destroyed; the
      // catch only logs, so a shorter list does not stop run.
      int fixtureCount = fixtures.size;

      // Destroying a fixture removes it from the list, so always take the first one
      for(int i = 0; i < fixtureCount; ++i) {
         try {
            this.game.playerBody.destroyFixture((Fixture)fixtures.get(0));
         } catch (IndexOutOfBoundsException ex) {
            org.andengine.f.e.a_2.i("Testing", ex.toString());
         }
      }

      this.game.playerSpeed = 0.9F;
      // speedBonus is lowered, not set, so 5 becomes 4; PlayerRespawnDelayed later sets it from
      // scratch.
      this.game.speedBonus = this.game.speedBonus - 1;
      org.andengine.f.e.a_2.c("Testing", "----------------- 8 -------------------");
      FixtureDef bodyFixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
      org.andengine.f.e.a_2.c("Testing", "----------------- 8B -------------------");
      bodyFixtureDef.filter.categoryBits = 2;
      bodyFixtureDef.filter.maskBits = 44;
      PolygonShape bodyShape = new PolygonShape();
      // Half extents 0.13 by 0.25 make a box about half the size of the 0.25 by 0.5 box
      // PlayerRespawnDelayed restores.
      bodyShape.setAsBox(0.13F, 0.25F);
      bodyFixtureDef.shape = bodyShape;
      this.game.localPlayer.setSmallGrid(true);
      org.andengine.f.e.a_2.c("Testing", "----------------- 9 -------------------");
      this.game.playerBody.createFixture(bodyFixtureDef);
      org.andengine.f.e.a_2.c("Testing", "----------------- 9B -------------------");
      // This shift of (-8, -16) is reversed by (+8, +16) in PlayerRespawnDelayed, so both must
      // change together.
      this.game.countdownSprite.a(this.game.countdownSprite.J() - 8.0F, this.game.countdownSprite.K() - 16.0F);
      org.andengine.f.e.a_2.c("Testing", "----------------- 10 -------------------");
      FixtureDef bottomDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
      org.andengine.f.e.a_2.c("Testing", "----------------- 10B -------------------");
      bottomDef.filter.categoryBits = 2;
      bottomDef.filter.maskBits = 44;
      PolygonShape bottomShape = new PolygonShape();
      // The foot sensor is a 0.2 by 0.4 box centred 0.1 below the body centre, scaled to the
      // smaller body.
      bottomShape.setAsBox(0.1F, 0.2F, new Vector2(0.0F, -0.1F), 0.0F);
      bottomDef.shape = bottomShape;
      bottomDef.isSensor = true;
      org.andengine.f.e.a_2.c("Testing", "----------------- 11 -------------------");
      // footSensor and headSensor now refer to the new small fixtures, because the old ones were
      // destroyed above.
      this.game.footSensor = this.game.playerBody.createFixture(bottomDef);
      org.andengine.f.e.a_2.c("Testing", "----------------- 11B -------------------");
      org.andengine.f.e.a_2.c("Testing", "----------------- 12 -------------------");
      FixtureDef topDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
      org.andengine.f.e.a_2.c("Testing", "----------------- 12B -------------------");
      topDef.filter.categoryBits = 2;
      topDef.filter.maskBits = 44;
      PolygonShape topShape = new PolygonShape();
      // The head sensor is centred 0.25 up, the top edge of the 0.25 half-height body box.
      topShape.setAsBox(0.1F, 0.05F, new Vector2(0.0F, 0.25F), 0.0F);
      topDef.shape = topShape;
      topDef.isSensor = true;
      org.andengine.f.e.a_2.c("Testing", "----------------- 13 -------------------");
      this.game.headSensor = this.game.playerBody.createFixture(topDef);
      org.andengine.f.e.a_2.c("Testing", "----------------- 13B -------------------");
      this.game.engine.a(new org.andengine.b.b.d.b_2(5.0F, new PlayerRespawnDelayed(this)));
   }
}
