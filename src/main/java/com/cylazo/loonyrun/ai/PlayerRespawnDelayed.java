/*
 * Undoes PlayerRespawn's shrink when its a callback fires. It clears every fixture on playerBody,
 * sets playerSpeed back to 1.0 and chooses speedBonus from the local player's state. It then
 * rebuilds the full-size body box with matching foot and head sensors, moves countdownSprite back
 * by (8, 16) and gives the same bounce as PlayerRespawn. game.footSensor and game.headSensor point
 * to the new fixtures afterwards.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.ArrayList;

/**
 * Restores the full-size body unless finishedRacers contains localPlayer. In that case the small
 * body, the smallGrid flag, playerSpeed 0.9 and the shadow shift all stay.
 */
class PlayerRespawnDelayed implements org.andengine.b.b.d.a_2 {
   final PlayerRespawn parent;

   PlayerRespawnDelayed(PlayerRespawn parent) {
      this.parent = parent;
   }

   public void a(org.andengine.b.b.d.b_2 handler) {
      if (!this.parent.game.finishedRacers.contains(this.parent.game.localPlayer)) {
         com.badlogic.gdx.utils.Array fixtures = this.parent.game.playerBody.getFixtureList();
         // The count is read before destroying, since each destroy shortens the list and the loop
         // always takes the first entry; the catch only logs.
         int fixtureCount = fixtures.size;

         for(int i = 0; i < fixtureCount; ++i) {
            try {
               this.parent.game.playerBody.destroyFixture((Fixture)fixtures.get(0));
            } catch (IndexOutOfBoundsException ex) {
               org.andengine.f.e.a_2.i("Testing", ex.toString());
            }
         }

         this.parent.game.playerSpeed = 1.0F;
         // Locked is tested before active, so a player who is both gets 3 here, while
         // LifeStateUpdater gives 5 in the same case; solid alone gives -2.
         if (this.parent.game.localPlayer.isLocked()) {
            this.parent.game.speedBonus = 3;
         } else if (this.parent.game.localPlayer.isActive()) {
            this.parent.game.speedBonus = 5;
         } else if (this.parent.game.localPlayer.isSolid()) {
            this.parent.game.speedBonus = -2;
         } else {
            this.parent.game.speedBonus = 0;
         }

         org.andengine.f.e.a_2.c("Testing", "----------------- 14 -------------------");
         FixtureDef bodyFixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
         org.andengine.f.e.a_2.c("Testing", "----------------- 14B -------------------");
         bodyFixtureDef.filter.categoryBits = 2;
         bodyFixtureDef.filter.maskBits = 44;
         PolygonShape bodyShape = new PolygonShape();
         // Half extents 0.25 by 0.5 give a 0.5 by 1.0 box, the full size PlayerRespawn replaced.
         bodyShape.setAsBox(0.25F, 0.5F);
         bodyFixtureDef.shape = bodyShape;
         this.parent.game.localPlayer.setSmallGrid(false);
         org.andengine.f.e.a_2.c("Testing", "----------------- 15 -------------------");
         this.parent.game.playerBody.createFixture(bodyFixtureDef);
         org.andengine.f.e.a_2.c("Testing", "----------------- 15B -------------------");
         // This reverses PlayerRespawn's shift: a sprite at (100, 200) went to (92, 184) and comes
         // back to (100, 200) if nothing else moved it in between.
         this.parent.game.countdownSprite.a(8.0F + this.parent.game.countdownSprite.J(), 16.0F + this.parent.game.countdownSprite.K());
         org.andengine.f.e.a_2.c("Testing", "----------------- 16 -------------------");
         FixtureDef bottomDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
         org.andengine.f.e.a_2.c("Testing", "----------------- 16B -------------------");
         bottomDef.filter.categoryBits = 2;
         bottomDef.filter.maskBits = 44;
         PolygonShape bottomShape = new PolygonShape();
         // This is the same 0.2 by 0.4 box, centred 0.15 down, that AiPlayerSpawner gives each AI
         // body.
         bottomShape.setAsBox(0.2F, 0.4F, new Vector2(0.0F, -0.15F), 0.0F);
         bottomDef.shape = bottomShape;
         bottomDef.isSensor = true;
         this.parent.game.footSensor = this.parent.game.playerBody.createFixture(bottomDef);
         org.andengine.f.e.a_2.c("Testing", "----------------- 17 -------------------");
         FixtureDef topDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
         org.andengine.f.e.a_2.c("Testing", "----------------- 17B -------------------");
         topDef.filter.categoryBits = 2;
         topDef.filter.maskBits = 44;
         PolygonShape topShape = new PolygonShape();
         // Centred 0.5 up, this thin sensor sits at the top edge of the 0.5 half-height body box.
         topShape.setAsBox(0.2F, 0.06F, new Vector2(0.0F, 0.5F), 0.0F);
         topDef.shape = topShape;
         topDef.isSensor = true;
         org.andengine.f.e.a_2.c("Testing", "----------------- 18 -------------------");
         this.parent.game.headSensor = this.parent.game.playerBody.createFixture(topDef);
         org.andengine.f.e.a_2.c("Testing", "----------------- 18B -------------------");
         // The flags are cleared and the body bounced as in PlayerRespawn: an x velocity of 4
         // becomes -2 and y becomes 4.
         this.parent.game.touchingWall = false;
         this.parent.game.touchingGround = false;
         this.parent.game.playerBody.setLinearVelocity(new Vector2(-this.parent.game.playerBody.getLinearVelocity().x / 2.0F, 4.0F));
      }
   }
}
