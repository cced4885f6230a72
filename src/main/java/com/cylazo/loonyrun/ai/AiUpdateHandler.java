/*
 * Drives one AI racer each time the engine calls a(). While the racer is enabled, unfinished and
 * allowed to act, it steers the physics body's horizontal velocity toward moveDirection. It also
 * pushes ground positions onto spawnQueue every 20 calls, fires a jump sequence when the racer
 * seems stuck, and schedules delayed powerup use. Until the racer is enabled it holds the racer at
 * Parado and, once joystickReady is set, queues a single ResumeRunAction. Every call then places
 * the racer's marker and picks the sprite's flip and animation from state. delayTimer is shared
 * with ClearPowerupCooldownAction, which sets it back to zero.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

class AiUpdateHandler
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer aiPlayer;
    /**
     * Counts calls since the last spawnQueue sample and is reset to 0 when a sample is pushed.
     */
    int frameCounter;
    /**
     * Counts pushed samples; every fourth sample runs the stuck check against lastX and lastY.
     */
    int sampleCount;
    float lastX;
    float lastY;
    /**
     * Zero means no powerup use is scheduled; otherwise it holds the random delay of the use
     * already queued.
     */
    float delayTimer;
    /**
     * Set once the start delay is queued, so repeated calls before the racer is enabled don't
     * queue another ResumeRunAction.
     */
    boolean resumeQueued;

    AiUpdateHandler(AiPlayer aiPlayer) {
        this.aiPlayer = aiPlayer;
        this.frameCounter = 0;
        this.sampleCount = 0;
        // With -99 as the start, the first stuck check reads as stuck only if the sprite's J() and
        // K() values are both within 10 of -99.
        this.lastX = -99.0f;
        this.lastY = -99.0f;
        this.delayTimer = 0.0f;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        timer.M();
        // Steering needs aiEnabled, not finished and canAct all at once.
        if (this.aiPlayer.aiEnabled && !this.aiPlayer.finished && this.aiPlayer.canAct) {
            if (this.aiPlayer.state != PlayerState.Muerto) {
                if (this.aiPlayer.moveDirection == PlayerState.DerechaAndando) {
                    this.aiPlayer.setEnabled(true);
                    float vx = this.aiPlayer.body.getLinearVelocity().x;
                    // Moving left while heading right brakes with accelerationSteps[1]. Otherwise the
                    // step is [0] below 1, [1] below 2 and [2] from 2 up.
                    if (vx < 0.0f) {
                        vx += this.aiPlayer.accelerationSteps[1];
                    } else if (vx < 1.0f) {
                        vx += this.aiPlayer.accelerationSteps[0];
                    } else if (vx < 2.0f) {
                        vx += this.aiPlayer.accelerationSteps[1];
                    } else {
                        vx += this.aiPlayer.accelerationSteps[2];
                    }
                    // The cap is speedOffset + 6: offset 0 gives 6 and offset -1 gives 5.
                    if (vx > ((float) (this.aiPlayer.speedOffset + 6))) {
                        vx = (float) (this.aiPlayer.speedOffset + 6);
                    }
                    // A speedCap of -1 or less disables this cap. Only rightward motion checks
                    // speedCap.
                    if (this.aiPlayer.speedCap > -1 && vx > ((float) this.aiPlayer.speedCap)) {
                        vx = (float) this.aiPlayer.speedCap;
                    }
                    // Only x is replaced; y is read back from the body, so the vertical speed
                    // stays as the body has it.
                    this.aiPlayer.body.setLinearVelocity(new Vector2(vx, this.aiPlayer.body.getLinearVelocity().y));
                    this.aiPlayer.state = PlayerState.DerechaAndando;
                } else if (this.aiPlayer.moveDirection == PlayerState.IzquierdaAndando) {
                    this.aiPlayer.setEnabled(false);
                    float vx = this.aiPlayer.body.getLinearVelocity().x;
                    // This mirrors the rightward steps with signs flipped: moving right brakes
                    // with [1], then [0] above -1, [1] above -2, and [2] at -2 or below.
                    if (vx > 0.0f) {
                        vx -= this.aiPlayer.accelerationSteps[1];
                    } else if (vx > -1.0f) {
                        vx -= this.aiPlayer.accelerationSteps[0];
                    } else if (vx > -2.0f) {
                        vx -= this.aiPlayer.accelerationSteps[1];
                    } else {
                        vx -= this.aiPlayer.accelerationSteps[2];
                    }
                    // This mirrors the rightward cap, with a floor of -6 - speedOffset.
                    if (vx < -6 - this.aiPlayer.speedOffset) {
                        // For example, speedOffset 5 clamps any vx below -11 to -11.
                        vx = (float) (-6 - this.aiPlayer.speedOffset);
                    }
                    this.aiPlayer.body.setLinearVelocity(new Vector2(vx, this.aiPlayer.body.getLinearVelocity().y));
                    this.aiPlayer.state = PlayerState.IzquierdaAndando;
                } else if (this.aiPlayer.moveDirection == PlayerState.Parado) {
                    // Parado sets only state; the body's velocity is left untouched here.
                    this.aiPlayer.state = PlayerState.Parado;
                }
            }
            this.frameCounter++;
            // Sampling needs 20 calls, ground contact and a live racer. frameCounter keeps growing
            // while airborne, so the first grounded call after that samples at once.
            if (this.frameCounter >= 20 && this.aiPlayer.isTouchingGround() && this.aiPlayer.state != PlayerState.Muerto) {
                this.frameCounter = 0;
                this.aiPlayer.spawnQueue.push(new Vector2(this.aiPlayer.body.getPosition().x, this.aiPlayer.body.getPosition().y));
                this.sampleCount++;
                // With 20-call spacing the stuck check runs at most once per 80 calls; for
                // example, samples at calls 20, 40, 60 and 80 trigger it at 80.
                if (this.sampleCount >= 4) {
                    this.sampleCount = 0;
                    // Barely moved since the last check: try to jump out
                    if (Math.abs(this.aiPlayer.self.getSprite().J() - this.lastX) < 10.0f && Math.abs(this.aiPlayer.self.getSprite().K() - this.lastY) < 10.0f) {
                        // pendingParams is cleared and refilled, so earlier entries are gone
                        // before applyAction reads it.
                        this.aiPlayer.pendingParams.clear();
                        this.aiPlayer.pendingParams.put("action", "secuenciaYsalto");
                        this.aiPlayer.pendingParams.put("secuenciaYsalto", "-3,-6,1");
                        this.aiPlayer.pendingParams.put("direccion", "derecha");
                        this.aiPlayer.applyAction(PowerType.secuenciaYsalto, this.aiPlayer.pendingParams);
                    }
                    // The saved values update after every check, stuck or not, so the next check
                    // compares with this one.
                    this.lastX = this.aiPlayer.self.getSprite().J();
                    this.lastY = this.aiPlayer.self.getSprite().K();
                }
            }
            // The draw spans 0.5 up to just under 5.0 and is never zero, so while a use is pending
            // no second one is queued.
            if (this.aiPlayer.pendingPowerup >= 0 && this.delayTimer == 0.0f) {
                this.delayTimer = (float) (0.5d + (Math.random() * 4.5d));
                // ClearPowerupCooldownAction reads pendingPowerup when it fires, not the value
                // checked here.
                this.aiPlayer.game.engine.a(new org.andengine.b.b.d.b_2(this.delayTimer, new ClearPowerupCooldownAction(this)));
            }
        }
        if (!this.aiPlayer.aiEnabled) {
            this.aiPlayer.state = PlayerState.Parado;
            // joystickReady is set at GO (RaceStartModifier): the bots start after a short random
            // delay, queued once.
            if (this.aiPlayer.game.joystickReady && !this.resumeQueued) {
                this.resumeQueued = true;
                // The draw spans -1 to just under 4. Values below 0.1 are raised to 0.1, so about
                // 22% of draws (1.1 of the 5-wide span) start at 0.1 seconds.
                float startDelay = (float) ((Math.random() * 5.0d) - 1.0d);
                if (startDelay < 0.1f) {
                    startDelay = 0.1f;
                }
                this.aiPlayer.game.engine.a(new org.andengine.b.b.d.b_2(startDelay, new ResumeRunAction(this)));
            }
        }
        float spriteX = this.aiPlayer.self.getSprite().J();
        if (spriteX < 0.0f) {
            // A negative J() parks this racer's marker at -2000,-2000; playerMarkers is indexed by
            // self.getSpeed().
            this.aiPlayer.game.playerMarkers[this.aiPlayer.self.getSpeed()].a(-2000.0f, -2000.0f);
        } else {
            // Maps J() across mapWidth onto 200..600 at height 65. For example, with mapWidth
            // 4000, J() 1000 gives 200 + 0.25 * 400 = 300.
            this.aiPlayer.game.playerMarkers[this.aiPlayer.self.getSpeed()].a(200.0f + ((spriteX / ((float) this.aiPlayer.game.mapWidth)) * 400.0f), 65.0f);
        }
        if (this.aiPlayer.self.isEnabled()) {
            this.aiPlayer.self.setFlipped(false, false);
        } else {
            this.aiPlayer.self.setFlipped(true, false);
        }
        // Only the first matching branch runs. Most branches fire only when self's direction
        // differs from state, so the same vibrate isn't restarted each call. The airborne branch
        // has no such check, runs on every call off the ground, and comes before the Parado and
        // running branches.
        if (this.aiPlayer.self.getDirection() != PlayerState.Muerto && this.aiPlayer.state == PlayerState.Muerto) {
            this.aiPlayer.self.setDirection(PlayerState.Muerto);
            this.aiPlayer.self.vibrate(RaceScene.DEAD_DURATIONS, RaceScene.DEAD_FRAMES[0], RaceScene.DEAD_FRAMES[1], true);
        } else if (!this.aiPlayer.isTouchingGround() && this.aiPlayer.state != PlayerState.Muerto) {
            this.aiPlayer.self.resetLayer();
            this.aiPlayer.self.setLayer(9);
            this.aiPlayer.self.setDirection(PlayerState.Saltando);
        } else if (this.aiPlayer.self.getDirection() != PlayerState.Parado && this.aiPlayer.state == PlayerState.Parado) {
            this.aiPlayer.self.setDirection(PlayerState.Parado);
            this.aiPlayer.self.vibrate(RaceScene.IDLE_DURATIONS, RaceScene.IDLE_FRAMES[0], RaceScene.IDLE_FRAMES[1], true);
        } else if (this.aiPlayer.self.getDirection() != PlayerState.DerechaAndando && this.aiPlayer.state == PlayerState.DerechaAndando) {
            this.aiPlayer.self.setDirection(PlayerState.DerechaAndando);
            this.aiPlayer.self.vibrate(RaceScene.RUN_DURATIONS, RaceScene.RUN_FRAMES[0], RaceScene.RUN_FRAMES[1], true);
        } else if (this.aiPlayer.self.getDirection() != PlayerState.IzquierdaAndando && this.aiPlayer.state == PlayerState.IzquierdaAndando) {
            this.aiPlayer.self.setDirection(PlayerState.IzquierdaAndando);
            this.aiPlayer.self.vibrate(RaceScene.RUN_DURATIONS, RaceScene.RUN_FRAMES[0], RaceScene.RUN_FRAMES[1], true);
        } else if (this.aiPlayer.self.getDirection() != PlayerState.Victoria && this.aiPlayer.state == PlayerState.Victoria) {
            this.aiPlayer.self.resetLayer();
            this.aiPlayer.self.setDirection(PlayerState.Victoria);
            this.aiPlayer.self.setLayer(20);
        }
    }
}
