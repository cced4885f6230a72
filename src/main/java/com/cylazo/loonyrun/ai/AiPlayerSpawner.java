/*
 * Creates one AI racer in the first null slot of game.aiPlayers and wires it into the scene and
 * the physics world. run builds a display character with a name, a rating box and a rank badge at
 * a column chosen by racerCounter. It then builds an AiPlayerSprite with a dynamic body placed
 * from playerSprite.ax(), and finally an AiPlayer with seven more fixtures. It shares
 * racerCounter, expectedResult, waitingObjects and aiPlayers with RaceScene, and the slot is
 * filled only as the last step, after the body and fixtures exist.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.cylazo.loonyrun.ActorSprite;
import com.cylazo.loonyrun.Character;
import com.cylazo.loonyrun.CharacterManager;
import com.cylazo.loonyrun.GameMath;
import com.cylazo.loonyrun.util.NameGenerator;

/**
 * slot is used as the AiPlayer id string and as its speed, while the array position is the index
 * that run finds.
 */
class AiPlayerSpawner implements Runnable {
   final RaceScene game;
   private final int slot;

   AiPlayerSpawner(RaceScene game, int slot) {
      this.game = game;
      this.slot = slot;
   }

   public void run() {
      org.andengine.f.e.a_2.c("Testing", "Creamos un jugador de IA");
      // The search starts at 0 and goes up by one after each occupied entry, so the lowest free
      // index wins; the loop ends only by returning from a free slot.
      int index = 0;

      // Use the first free AI slot
      while(true) {
         if (this.game.aiPlayers[index] == null) {
            // The same characterIndex chooses the texture for both the display sprite and the
            // AiPlayerSprite, and it is stored on both Character objects.
            int characterIndex = NameGenerator.pickWeightedIndex(this.game.playerElo);
            // racerCounter goes up before it is used, so the first AI gets posX 350 (250 + 1 * 100),
            // the second 450, the third 550.
            int count = 1 + this.game.racerCounter;
            this.game.racerCounter = count;
            int posX = 250 + count * 100;
            String name = NameGenerator.generateName();
            org.andengine.c.g.a_2 characterSprite = new org.andengine.c.g.a_2((float)posX, 240.0F, ((ActorSprite)CharacterManager.getInstance(this.game.activity).getCharacters().get(characterIndex)).getSprite().s().q(), this.game.vertexBufferObjectManager);
            // The display character uses the fixed id "123" and state Parado, while the AiPlayer
            // built below uses slot as its id and state Saltando.
            Character character = new Character("123", name, characterSprite, characterIndex, PlayerState.Parado);
            character.vibrate(RaceScene.IDLE_DURATIONS, RaceScene.IDLE_FRAMES[0], RaceScene.IDLE_FRAMES[1], true);
            // Each display object is added to waitingObjects as well as passed to scene.f(0).d.
            this.game.waitingObjects.add(characterSprite);
            this.game.scene.f(0).d(characterSprite);
            org.andengine.c.h.b_2 nameText = new org.andengine.c.h.b_2((float)posX, 200.0F, this.game.resourcesManager.bnMachineFont, name, name.length(), new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.game.vertexBufferObjectManager);
            nameText.p(0.7F);
            this.game.waitingObjects.add(nameText);
            this.game.scene.f(0).d(nameText);
            // amount is the AI's rating drawn from playerElo; it feeds expectedResult, the number
            // shown, the badge image and the outfit.
            int amount = NameGenerator.randomRating(this.game.playerElo);
            // expectedResult adds up the expected score of every spawned AI against playerElo;
            // nothing here resets it.
            this.game.expectedResult += GameMath.eloExpectedScore(this.game.playerElo, amount);
            org.andengine.c.h.b_2 amountText = new org.andengine.c.h.b_2((float)(posX - 18), 160.0F, this.game.resourcesManager.bnMachineFont, "" + amount, 5, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.game.vertexBufferObjectManager);
            amountText.p(0.65F);
            float boxX = (float)posX;
            // The outline is 4 wider and 4 taller than the background and uses the same position,
            // so 2 units of it show on each side if both are centred the same way.
            org.andengine.c.d.e outline = new org.andengine.c.d.e(boxX, 160.0F, 99.0F, 38.0F, this.game.vertexBufferObjectManager);
            org.andengine.c.d.e background = new org.andengine.c.d.e(boxX, 160.0F, 95.0F, 34.0F, this.game.vertexBufferObjectManager);
            outline.a(0.0F, 0.0F, 0.0F);
            background.a(0.13F, 0.48F, 0.91F);
            this.game.waitingObjects.add(outline);
            this.game.waitingObjects.add(background);
            // The badge sits 25 to the right of posX, and its image comes from
            // rankBadge(amount), so it always matches the shown amount.
            org.andengine.c.g.j badge = new org.andengine.c.g.j((float)(posX + 25), amountText.K(), this.game.rankBadge(amount).l().a(), this.game.vertexBufferObjectManager);
            this.game.waitingObjects.add(amountText);
            this.game.waitingObjects.add(badge);
            this.game.scene.f(0).d(outline);
            this.game.scene.f(0).d(background);
            this.game.scene.f(0).d(amountText);
            this.game.scene.f(0).d(badge);
            String outfit = NameGenerator.buildOutfitDescription(amount);
            org.andengine.f.e.a_2.c("Testing", "Ropa generada para la IA: " + outfit);
            // addGarments runs twice with the same outfit: here for the display character and
            // again below for the AiPlayer.
            this.game.addGarments(character, outfit);
            // The sprite keeps index so its per-frame check can find this racer in aiPlayers
            // later.
            AiPlayerSprite aiSprite = new AiPlayerSprite(this, posX, 240.0F, ((ActorSprite)CharacterManager.getInstance(this.game.activity).getCharacters().get(characterIndex)).getSprite().s().q(), this.game.vertexBufferObjectManager, index);
            this.game.scene.f(4).d(aiSprite);
            FixtureDef bodyDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
            // These are the same filter values PlayerRespawn uses for the local player's fixtures;
            // 44 is binary 101100, so the mask has bits 4, 8 and 32 set.
            bodyDef.filter.categoryBits = 2;
            bodyDef.filter.maskBits = 44;
            // The body starts from the first two values of playerSprite.ax(), not from posX.
            float[] spawnPosition = this.game.playerSprite.ax();
            float bodyX = spawnPosition[0];
            float bodyY = spawnPosition[1];
            Body body = org.andengine.d.a.a.d.a(this.game.physicsWorld, bodyX, bodyY, 18.0F, 30.0F, BodyDef.BodyType.DynamicBody, bodyDef);
            body.setUserData("aiplayer");
            this.game.physicsWorld.a(new org.andengine.d.a.a.b_2(aiSprite, body, true, false));
            AiPlayer aiPlayer = new AiPlayer(this.game, "" + this.slot, name, aiSprite, characterIndex, PlayerState.Saltando, body);
            // Speed comes from slot, not from index, so two spawners with equal slots give equal
            // speeds whatever array position they land in.
            aiPlayer.setSpeed(this.slot);
            this.game.addGarments(aiPlayer, outfit);
            // Sensor fixtures the AI uses to look around itself
            FixtureDef footDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.2F);
            footDef.filter.categoryBits = 2;
            footDef.filter.maskBits = 44;
            PolygonShape footShape = new PolygonShape();
            // setAsBox takes half extents, so this is a 0.4 by 0.8 box centred 0.15 below the
            // body; it matches the player's full-size foot sensor in PlayerRespawnDelayed.
            footShape.setAsBox(0.2F, 0.4F, new Vector2(0.0F, -0.15F), 0.0F);
            footDef.shape = footShape;
            footDef.isSensor = true;
            // Each fixture goes into a field named on its own terms, not after the local variable;
            // for example frontShape ends up in rightSensor and upperFrontShape in leftSensor.
            aiPlayer.backSensor = body.createFixture(footDef);
            FixtureDef bodySensorDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, true);
            PolygonShape bodySensorShape = new PolygonShape();
            bodySensorShape.setAsBox(0.29F, 0.5F, new Vector2(0.0F, 0.0F), 0.0F);
            bodySensorDef.shape = bodySensorShape;
            aiPlayer.frontSensor = body.createFixture(bodySensorDef);
            FixtureDef frontDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, true);
            PolygonShape frontShape = new PolygonShape();
            // Centred 1.1 ahead with half width 0.55, this box covers x from 0.55 to 1.65 relative
            // to the body centre.
            frontShape.setAsBox(0.55F, 0.4F, new Vector2(1.1F, 0.0F), 0.0F);
            frontDef.shape = frontShape;
            aiPlayer.rightSensor = body.createFixture(frontDef);
            FixtureDef nearFrontDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, true);
            PolygonShape nearFrontShape = new PolygonShape();
            nearFrontShape.setAsBox(0.25F, 0.2F, new Vector2(0.2F, 0.0F), 0.0F);
            nearFrontDef.shape = nearFrontShape;
            aiPlayer.headSensor = body.createFixture(nearFrontDef);
            FixtureDef lowerFrontDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, true);
            PolygonShape lowerFrontShape = new PolygonShape();
            // This box covers x from 0.9 to 2.7 and y from -2.7 to -0.9, ahead of and below the
            // body.
            lowerFrontShape.setAsBox(0.9F, 0.9F, new Vector2(1.8F, -1.8F), 0.0F);
            lowerFrontDef.shape = lowerFrontShape;
            aiPlayer.bottomSensor = body.createFixture(lowerFrontDef);
            FixtureDef upperFrontDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, true);
            PolygonShape upperFrontShape = new PolygonShape();
            upperFrontShape.setAsBox(0.25F, 0.4F, new Vector2(0.75F, 0.65F), 0.0F);
            upperFrontDef.shape = upperFrontShape;
            aiPlayer.leftSensor = body.createFixture(upperFrontDef);
            FixtureDef overheadDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, true);
            PolygonShape overheadShape = new PolygonShape();
            // Centred 2.0 up with half height 0.5, it covers y from 1.5 to 2.5 above the body
            // centre.
            overheadShape.setAsBox(0.75F, 0.5F, new Vector2(0.0F, 2.0F), 0.0F);
            overheadDef.shape = overheadShape;
            aiPlayer.topSensor = body.createFixture(overheadDef);
            // Each fixture keeps its own copy of its shape, so the shapes are freed here.
            footShape.dispose();
            bodySensorShape.dispose();
            frontShape.dispose();
            nearFrontShape.dispose();
            lowerFrontShape.dispose();
            upperFrontShape.dispose();
            overheadShape.dispose();
            // Storing the AiPlayer is what makes the slot taken, so a later run moves on to the
            // next index.
            this.game.aiPlayers[index] = aiPlayer;
            return;
         }

         ++index;
      }
   }
}
