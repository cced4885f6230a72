/*
 * beginContact tests the two fixtures' body user data against tag strings in a fixed order. Bomb
 * and "pringue" hits are wrapped in Runnables handed to game.activity.a. The player's foot and
 * head sensors then set RaceScene flags or call killPlayer, and in practice mode each of the three
 * AiPlayer sensors drives actions through applyAction. endContact undoes the begin-time flags for
 * the same sensor and tag pairs. The two methods share state only through fields on RaceScene and
 * each AiPlayer, such as touchingGround, headAgainstWall, jumpStored and pendingParams, so a flag
 * set in one contact is read by later ones.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.cylazo.loonyrun.NamedRecord;

import java.util.HashMap;

/**
 * Routes Box2D contact begin and end events by the bodies' user-data tags: bombs, the player's
 * foot and head sensors, and, in practice mode, the sensors of the three AI runners. Fixture
 * order in a contact is not fixed, so every test checks both the A/B and B/A arrangements.
 */
class GameContactListener implements ContactListener {
	/**
	 * RaceScene whose sensors, flags, AI runners and resources all contact handling reads and
	 * writes; the bomb Runnables also reach the game through this field.
	 */
	final RaceScene game;
	GameContactListener(RaceScene race) {
		game = race;
	}
	
	@Override
	public void beginContact(final Contact contact) {

		// Box2D does not fix which fixture is A, hence the paired tests below and the separate
		// Reversed Runnables that receive the bomb fixture as b.
		final Fixture a = contact.getFixtureA();
		final Fixture b = contact.getFixtureB();

		// This chain is exclusive: a friendly bomb match skips the enemy-bomb and pringue tests
		// for this contact, but the player and AI checks further down still run.
		if ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("bomba friendly"))) {
			if ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("player"))) {
				// la bomba la tiro el jugador, no hago nada
			} else {
				// Reached for null or any other user data on b, so a friendly bomb reacts to walls
				// or AI bodies and ignores only "player".
				game.activity.a(new BombFriendlyContact(this, a));

			}
		} else if ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("bomba friendly"))) {
			if ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("player"))) {
				// la bomba la tiro el jugador, no hago nada
			} else {
				game.activity.a(new BombFriendlyContactReversed(this, b));

			}
		} else if ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("bomba enemy"))) {
			// Enemy bombs have no player exception: touching anything, the player included, starts
			// BombEnemyContact.
			game.activity.a(new BombEnemyContact(this, a));

		} else if ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("bomba enemy"))) {
			game.activity.a(new BombEnemyContactReversed(this, b));

		} else if (((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("pringue friendly")) && (b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall"))) ||
				((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("pringue friendly")) && (a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall"))) ||
				((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("pringue enemy")) && (b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall"))) ||
				((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("pringue enemy")) && (a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall")))) {
			// a and b are passed in contact order, whichever of them is the pringue and whichever
			// is the wall.
			game.activity.a(new FixtureContact(this, a, b));


		}


		// touchingGround and touchingWall are set here and cleared in endContact. They track the foot
		// sensor against "wall" and "wall2" separately.
		if ((a.equals(game.footSensor) && (b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall"))) ||
				(b.equals(game.footSensor) && (a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall")))) {
			game.touchingGround=true;

		}

		if ((a.equals(game.footSensor) && (b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2"))) ||
				(b.equals(game.footSensor) && (a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2")))) {
			game.touchingWall=true;

		}

		// The local player dies only while alive and isAirborne() is
		// false, when the head sensor meets either wall tag.
		if (((!game.localPlayer.isHidden() && (!game.isAirborne())) && a.equals(game.headSensor) &&
				((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall") || b.getBody().getUserData().equals("wall2")))) ||
				((!game.localPlayer.isHidden() && (!game.isAirborne())) && b.equals(game.headSensor) &&
						((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall") || a.getBody().getUserData().equals("wall2"))))) {
			game.killPlayer();
		}

		// The AI block needs all three runners: if any aiPlayers slot is null the method returns
		// here, after the player checks above have already run.
		if (game.practiceMode) {
			for (int i = 0; i<3; i++) {
				if (game.aiPlayers[i] == null) {
					return;
				}
			}

			// Each AI is tested against the same contact; per AI the else-if chain takes only the
			// first matching sensor and tag pair, while the trampilla check and ground check after
			// it run on every pass.
			for (int i = 0; i<3; i++) {
				final AiPlayer aic = game.aiPlayers[i];

				if ((a.equals(aic.frontSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("abismo")))) ||
						(b.equals(aic.frontSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("abismo"))))) {
					// abismo
					aic.respawn();

				} else if ((a.equals(aic.frontSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("ai")))) ||
						(b.equals(aic.frontSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("ai"))))) {
					// acciones IA
					aic.headAgainstWall = false;
					// Entering an "ai" trigger resets the head, bottom and outside flags, so the
					// ground check below does no wall jump for this runner while it follows the
					// trigger's action; endContact sets outsideAiTrigger back to true.
					aic.bottomAgainstWall = false;
					aic.outsideAiTrigger = false;
					HashMap<String,String> attributes = null;
					if (a.getBody().getUserData().equals("ai")) {
						// The tagged body's user data is cast to NamedRecord to read its attribute
						// map; the "action" value picks the PowerType, and the whole map goes to
						// applyAction as parameters.
						attributes = ((NamedRecord)a.getBody().getUserData()).getAttributes();
					} else if (b.getBody().getUserData().equals("ai")) {
						attributes =  ((NamedRecord)b.getBody().getUserData()).getAttributes();
					}

					// With no "action" key, or a value matching none of the names below, only the
					// flag resets take effect.
					if (attributes.containsKey("action")) {
						if (attributes.get("action").equals("jump")) {

							if (!aic.isTouchingGround()) {
								// en el aire: se guarda el salto para cuando toque suelo
								aic.storedJump = attributes;
								// jumpStored marks the stored jump. The ground check at the end of
								// this loop replays storedJump and clears both.
								aic.jumpStored = true;
							} else {
								aic.applyAction(PowerType.salta, attributes);
							}


						} else if (attributes.get("action").equals("direccion")) {
							aic.applyAction(PowerType.direccion, attributes);
						} else if (attributes.get("action").equals("velocidadmax")) {

							aic.applyAction(PowerType.velocidadMax, attributes);
						} else if (attributes.get("action").equals("secuenciaYsalto")) {
							aic.applyAction(PowerType.secuenciaYsalto,attributes);
						} else if (attributes.get("action").equals("secuencia")) {
							aic.applyAction(PowerType.secuencia, attributes);
						} else if (attributes.get("action").equals("speedchanger")) {
							aic.applyAction(PowerType.speedchanger, attributes);
						} else if (attributes.get("action").equals("or")) {
							aic.applyAction(PowerType.or, attributes);
						}

					}

					// autoJumpBlocked is released on every "ai" trigger contact, after any action it
					// started.
					aic.autoJumpBlocked = false;
				} else if ((a.equals(aic.backSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall")))) ||
						(b.equals(aic.backSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall"))))) {
					aic.setContact(true, null);

				} else if ((a.equals(aic.backSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2")))) ||
						(b.equals(aic.backSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2"))))) {
					aic.setContact(null, true);

				} else if ((a.equals(aic.topSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2")))) ||
						(b.equals(aic.topSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2"))))) {
					// The top-sensor brake needs the runner airborne and outside any "ai" trigger;
					// outsideAiTrigger stays false from entering a trigger until its endContact,
					// or until a pending head contact is released in endContact.
					if ((!aic.isTouchingGround()) && aic.outsideAiTrigger) {
						aic.applyAction(PowerType.frenarX,null);
						// Below -3 in y, a second frenarX is applied with pendingParams cleared
						// and refilled: fuerzaX -2, probabilidad 0.25. Example: y of -4 gives both
						// calls, y of -2 only the first.
						if (aic.body.getLinearVelocity().y < -3f) {
							aic.pendingParams.clear();
							aic.pendingParams.put("fuerzaX", "-2");
							aic.pendingParams.put("probabilidad", "0.25");
							aic.applyAction(PowerType.frenarX,aic.pendingParams);
						}

					}
				} else if ((a.equals(aic.leftSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2")))) ||
						(b.equals(aic.leftSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2"))))) {
					// The left sensor against "wall2" applies frenarY only while airborne;
					// endContact has no branch for leftSensor.
					if (!aic.isTouchingGround()) {
						aic.applyAction(PowerType.frenarY, null);


					}
				} else if ((a.equals(aic.headSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("ai")))) ||
						(b.equals(aic.headSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("ai"))))) {
					// While autoJumpBlocked is set, the head-against-wall logic below only clears headAgainstWall.
					aic.autoJumpBlocked = true;

				} else if ((a.equals(aic.headSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall")))) ||
						(b.equals(aic.headSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall")))) ||
						(a.equals(aic.headSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2")))) ||
						(b.equals(aic.headSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2"))))) {

					// A head hit starts a jump only with no trigger block and no stored jump;
					// otherwise headAgainstWall is cleared so the ground check does not jump for
					// it.
					if ((!aic.autoJumpBlocked) && !aic.jumpStored) {

						// On the ground about 90% of hits jump plainly and the rest build a
						// secuenciaYsalto. In the air headAgainstWall is set, and the ground check
						// jumps once isTouchingGround() holds on a later contact.
						if (aic.isTouchingGround() && (Math.random() < 0.90)) {
							aic.applyAction(PowerType.salta,null);
						} else if(aic.isTouchingGround()) {
							aic.pendingParams.put("action", "secuenciaYsalto");
							// Math.random() is in [0,1), so the product lies in (-4,-1] and the
							// int cast truncates toward zero, giving -1, -2 or -3; e.g. 0.5 gives
							// -2.5, then -2.
							int randomNum = (int)((Math.random() * 3.0 + 1.0) * -1.0);
							// Set before applying, so later head contacts skip the jump logic
							// until autoJumpBlocked is released.
							aic.autoJumpBlocked = true;
							// Example: randomNum -2 gives "-2,-1,2", with a fixed -1 in the
							// middle.
							aic.pendingParams.put("secuenciaYsalto", randomNum+",-1,"+(randomNum*-1));
							aic.applyAction(PowerType.secuenciaYsalto, aic.pendingParams);
						} else {
							aic.headAgainstWall = true;
						}
					} else {
						aic.headAgainstWall = false;
					}

				} else if ( (a.equals(aic.bottomSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall")))) ||
						(b.equals(aic.bottomSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall")))) ||
						(a.equals(aic.bottomSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2")))) ||
						(b.equals(aic.bottomSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2"))))) {
					// endContact clears bottomAgainstWall when the bottom sensor leaves the wall. While
					// it is set, the ground check below jumps.
					aic.bottomAgainstWall = true;
					// Unlike the head branch, jumpStored is not checked here; in the air nothing
					// is applied now, and the flag set above lets the ground check jump later.
					if (aic.isTouchingGround() && !aic.autoJumpBlocked) {
						// About 80% of grounded bottom hits jump plainly, the rest use a sequence.
						if (Math.random() < 0.80) {
							aic.applyAction(PowerType.salta, null);
						} else {
							aic.pendingParams.put("action", "secuenciaYsalto");
							int randomNum = (int)((Math.random() * 3.0 + 1.0) * -1.0);
							// Here the middle entry follows randomNum: -2 gives "-2,-3,2" and -3
							// gives "-3,-4,3".
							aic.pendingParams.put("secuenciaYsalto", randomNum+","+(randomNum-1)+","+(randomNum*-1));
							aic.applyAction(PowerType.secuenciaYsalto, aic.pendingParams);
						}
					}


				} else if ( (a.equals(aic.frontSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("mortal")))) ||
						(b.equals(aic.frontSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("mortal")))) ||
						(a.equals(aic.frontSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData() instanceof NamedRecord) && (((NamedRecord)b.getBody().getUserData()).getAttributes() != null) && ((NamedRecord)b.getBody().getUserData()).getAttributes().containsKey("mortal"))) ||
						(b.equals(aic.frontSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData() instanceof NamedRecord) && (((NamedRecord)a.getBody().getUserData()).getAttributes() != null) && ((NamedRecord)a.getBody().getUserData()).getAttributes().containsKey("mortal")))) {
					// A "mortal" tag or a "mortal" attribute key both count; the runner respawns
					// only when it is neither touched nor locked.
					if (!aic.isTouched() && !aic.isLocked()) {
						aic.respawn();
					}

				} else if ( (a.equals(aic.rightSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("aibox")))) ||
						(b.equals(aic.rightSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("aibox"))))) {
					if ((aic.isTouchingGround())) {
						Fixture boxFixture = null;
						if ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("aibox"))) {
							boxFixture = a;
						} else {
							boxFixture = b;
						}
						String id = (String)((NamedRecord)boxFixture.getBody().getUserData()).getAttributes().get("aibox");

						// A box whose id is already in usedIds, added when the front sensor
						// reaches it, is skipped; the id attribute must parse as an integer or
						// Integer.valueOf throws.
						if (!aic.usedIds.contains(Integer.valueOf(id))) {

							// Box x times 32 minus the sprite's J(). Above 32 a plain jump; below
							// 32 a jump with fuerzaX 3 only if no block, stored jump or wall flag
							// is set; exactly 32 does nothing. Example: box x 10 gives 320, J()
							// 300 gives 20, the second case.
							float distance = ((boxFixture.getBody().getPosition().x*32.0f) - aic.getSprite().J());
							if (distance > 32.0f) {
								aic.applyAction(PowerType.salta, null);

							} else if ((distance < 32.0f) && (!aic.autoJumpBlocked) && (!aic.headAgainstWall) && (!aic.jumpStored) && (!aic.bottomAgainstWall)) {
								HashMap<String,String> params = new HashMap<String,String>();
								params.put("action", "jump");
								params.put("fuerzaX", "3");
								aic.applyAction(PowerType.salta, params);
							}

						}
					}
				} else if ( (a.equals(aic.rightSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("aicoin")))) ||
						(b.equals(aic.rightSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("aicoin"))))) {

					// A coin seen ahead while grounded gives a jump with probabilidad 0.5 in its
					// parameters.
					if ((aic.isTouchingGround())) {
						HashMap<String,String> params = new HashMap<String,String>();
						params.put("action", "jump");
						params.put("probabilidad", "0.5");

						aic.applyAction(PowerType.salta, params);

					}

				} else if ( (a.equals(aic.frontSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("aibox")))) ||
						(b.equals(aic.frontSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("aibox"))))) {
					Fixture boxFixture = null;
					if ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("aibox"))) {
						boxFixture = a;
					} else {
						boxFixture = b;
					}
					// The front sensor reaching the box records its id, so the right-sensor branch
					// above ignores that box afterwards.
					aic.addUsedId((String) ((NamedRecord) boxFixture.getBody().getUserData()).getAttributes().get("aibox"));
				} else if ((a.equals(aic.frontSensor)) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("meta"))) ||
						(b.equals(aic.frontSensor)) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("meta")))) {
					// The sensor can begin touching the line again after the finish (the brake
					// impulse, refitted fixtures): a finished bot does not finish twice.
					if (!aic.finished) aic.finishRace();
				}

				// Checked apart from the chain above, so a bottom sensor on a "trampilla" body
				// applies direccion with "izquierda" even when another branch already ran;
				// pendingParams is cleared first.
				if ((a.equals(aic.bottomSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData() instanceof NamedRecord) && (((NamedRecord)b.getBody().getUserData()).getAttributes() != null) && ((NamedRecord)b.getBody().getUserData()).getAttributes().containsKey("trampilla")))
						|| (b.equals(aic.bottomSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData() instanceof NamedRecord) && (((NamedRecord)a.getBody().getUserData()).getAttributes() != null) && ((NamedRecord)a.getBody().getUserData()).getAttributes().containsKey("trampilla")))) {
					org.andengine.f.e.a_2.c("Testing", "Trampilla cerrada detectada");
					aic.pendingParams.clear();
					aic.pendingParams.put("action","direccion");
					aic.pendingParams.put("direccion", "izquierda");
					aic.applyAction(PowerType.direccion, aic.pendingParams);
				}


				// Runs for each AI on every contact, even unrelated ones. A stored jump takes
				// precedence over headAgainstWall and bottomAgainstWall.
				if (aic.isTouchingGround()) {
					// The stored map is used once: both fields are cleared so a later contact does
					// not repeat the jump.
					if (aic.jumpStored) {
						aic.applyAction(PowerType.salta,aic.storedJump);
						aic.storedJump = null;
						aic.jumpStored = false;
					} else if (aic.headAgainstWall) {
						// These flags are not cleared here, so each later contact while grounded
						// applies salta again until endContact or an "ai" trigger clears them.
						aic.applyAction(PowerType.salta,null);
					} else if (aic.bottomAgainstWall) {
						aic.applyAction(PowerType.salta,null);
					}
				}

			}
		}
	}

	/**
	 * endContact only releases state: the player foot flags with an optional jump sound, and the
	 * AI flags and brakes that beginContact set for the same sensor and tag pairs.
	 */
	@Override
	public void endContact(Contact contact) {

		Fixture a = contact.getFixtureA();
		Fixture b = contact.getFixtureB();

		if ((a.equals(game.footSensor)) && (b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall")) ||
				b.equals(game.footSensor) && (a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall"))) {
			// jumpSound is used on leaving a wall only when isAirborne() is false and sound is
			// enabled.
			if ((!game.isAirborne()) && com.cylazo.loonyrun.resources.GameSettings.getInstance().isSound()) {
				game.resourcesManager.jumpSound.m();
				game.resourcesManager.jumpSound.j();
			}

			game.touchingGround = false;
		} else if ((a.equals(game.footSensor)) && (b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2")) ||
				(b.equals(game.footSensor)) && (a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2"))) {
			if ((!game.isAirborne()) && com.cylazo.loonyrun.resources.GameSettings.getInstance().isSound()) {
				game.resourcesManager.jumpSound.m();
				game.resourcesManager.jumpSound.j();
			}
			game.touchingWall = false;
		}

		// Same guard as in beginContact: one null runner skips the AI releases for all three.
		if (game.practiceMode) {
			for (int i = 0; i<3; i++) {
				if (game.aiPlayers[i] == null) {
					return;
				}
			}

			for (int i = 0; i<3; i++) {
				final AiPlayer aic = game.aiPlayers[i];
				// Leaving an "ai" trigger reads the same NamedRecord map: "velocidadmax" sets
				// speedCap to -1 and "speedchanger" applies speedchanger with no map; other
				// actions have no release here.
				if (a.equals(aic.frontSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("ai"))) ||
						b.equals(aic.frontSensor)&& ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("ai")))) {
					aic.outsideAiTrigger = true;
					HashMap<String,String> attributes = null;
					if (a.getBody().getUserData().equals("ai")) {

						attributes = ((NamedRecord)a.getBody().getUserData()).getAttributes();
					} else if (b.getBody().getUserData().equals("ai")) {
						attributes =  ((NamedRecord)b.getBody().getUserData()).getAttributes();
					}

					if (attributes.containsKey("action")){
						if (attributes.get("action").equals("velocidadmax")) {
							aic.speedCap = -1;
						} else if (attributes.get("action").equals("speedchanger")) {
							aic.applyAction(PowerType.speedchanger, null);
						}
					}

					aic.autoJumpBlocked = false;
				}else if (a.equals(aic.backSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall"))) ||
						b.equals(aic.backSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall")))) {
					// beginContact passes true in the same slot, so the first argument pairs with
					// "wall" and the second with "wall2".
					aic.setContact(false, null);
				} else if (a.equals(aic.backSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2"))) ||
						b.equals(aic.backSensor)&& ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2")))) {
					aic.setContact(null, false);

				} else if ((a.equals(aic.headSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall")))) ||
						(b.equals(aic.headSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall")))) ||
						(a.equals(aic.headSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2")))) ||
						(b.equals(aic.headSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2"))))) {
					// Only a head contact left pending in the air is released; setting
					// outsideAiTrigger also lets the top-sensor brake in beginContact apply again.
					if (aic.headAgainstWall) {
						aic.headAgainstWall = false;
						aic.outsideAiTrigger = true;
					}
				} else if ( (a.equals(aic.bottomSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall")))) ||
						(b.equals(aic.bottomSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall")))) ||
						(a.equals(aic.bottomSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2")))) ||
						(b.equals(aic.bottomSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2"))))) {
					if (aic.bottomAgainstWall) {
						aic.bottomAgainstWall = false;
					}
				} else if ( (a.equals(aic.topSensor) && ((b.getBody().getUserData() != null) && (b.getBody().getUserData().equals("wall2")))) ||
						(b.equals(aic.topSensor) && ((a.getBody().getUserData() != null) && (a.getBody().getUserData().equals("wall2"))))) {
					// desfrenarX pairs with the frenarX from beginContact and runs on every
					// top-sensor exit from "wall2", even when no brake was applied.
					aic.applyAction(PowerType.desfrenarX, null);

				}
			}
		}


	}


	/**
	 * ContactListener requires these per-step callbacks; this listener changes nothing during
	 * solving, so both are empty.
	 */
	@Override
	public void preSolve(Contact contact, Manifold manifold) { }

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) { }
}
