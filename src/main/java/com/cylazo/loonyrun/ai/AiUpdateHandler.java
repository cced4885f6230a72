package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

/**
 * Per-tick AI driver. It handles steering, stuck detection, powerup timing, restart after
 * stopping, the track marker and the animation state.
 */
class AiUpdateHandler
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer student;
    int frameCounter;
    int jumpCounter;
    float lastX;
    float lastY;
    float delayTimer;
    boolean resumeQueued;

    AiUpdateHandler(AiPlayer aiPlayer) {
        this.student = aiPlayer;
        this.frameCounter = 0;
        this.jumpCounter = 0;
        // With -99 as the start, the first stuck check (after 80 qualifying ticks) compares
        // against a distant point.
        this.lastX = -99.0f;
        this.lastY = -99.0f;
        this.delayTimer = 0.0f;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        timer.M();
        // Steering needs aiEnabled, not finished and canAct all at once.
        if (this.student.aiEnabled && !this.student.finished && this.student.canAct) {
            if (this.student.state != PlayerState.Muerto) {
                if (this.student.moveDirection == PlayerState.DerechaAndando) {
                    this.student.setEnabled(true);
                    float f = this.student.body.getLinearVelocity().x;
                    // Moving left while heading right brakes with acceleration[1]. Otherwise the
                    // step is [0] below 1, [1] below 2 and [2] from 2 up.
                    if (f < 0.0f) {
                        f += this.student.accelerationSteps[1];
                    } else if (f < 1.0f) {
                        f += this.student.accelerationSteps[0];
                    } else if (f < 2.0f) {
                        f += this.student.accelerationSteps[1];
                    } else {
                        f += this.student.accelerationSteps[2];
                    }
                    // The cap is speedBonus + 6: bonus 0 gives 6 and bonus -1 gives 5.
                    if (f > ((float) (this.student.speedOffset + 6))) {
                        f = (float) (this.student.speedOffset + 6);
                    }
                    // A maxSpeed of -1 or less disables this cap. Only rightward motion checks
                    // maxSpeed.
                    if (this.student.speedCap > -1 && f > ((float) this.student.speedCap)) {
                        f = (float) this.student.speedCap;
                    }
                    this.student.body.setLinearVelocity(new Vector2(f, this.student.body.getLinearVelocity().y));
                    this.student.state = PlayerState.DerechaAndando;
                } else if (this.student.moveDirection == PlayerState.IzquierdaAndando) {
                    this.student.setEnabled(false);
                    float f2 = this.student.body.getLinearVelocity().x;
                    if (f2 > 0.0f) {
                        f2 -= this.student.accelerationSteps[1];
                    } else if (f2 > -1.0f) {
                        f2 -= this.student.accelerationSteps[0];
                    } else if (f2 > -2.0f) {
                        f2 -= this.student.accelerationSteps[1];
                    } else {
                        f2 -= this.student.accelerationSteps[2];
                    }
                    // This mirrors the rightward cap, with a floor of -6 - speedBonus.
                    if (f2 < -6 - this.student.speedOffset) {
                        f2 = (float) (-6 - this.student.speedOffset);
                    }
                    this.student.body.setLinearVelocity(new Vector2(f2, this.student.body.getLinearVelocity().y));
                    this.student.state = PlayerState.IzquierdaAndando;
                } else if (this.student.moveDirection == PlayerState.Parado) {
                    this.student.state = PlayerState.Parado;
                }
            }
            this.frameCounter++;
            // A position is sampled every 20 ticks while on the ground. Every fourth sample (80
            // ticks) is compared with the last reference.
            if (this.frameCounter >= 20 && this.student.isTouchingGround() && this.student.state != PlayerState.Muerto) {
                this.frameCounter = 0;
                this.student.spawnQueue.push(new Vector2(this.student.body.getPosition().x, this.student.body.getPosition().y));
                this.jumpCounter++;
                if (this.jumpCounter >= 4) {
                    this.jumpCounter = 0;
                    // Barely moved since the last check: try to jump out
                    if (Math.abs(this.student.self.getSprite().J() - this.lastX) < 10.0f && Math.abs(this.student.self.getSprite().K() - this.lastY) < 10.0f) {
                        // Stuck means under 10 units of movement on both axes since the previous
                        // reference.
                        this.student.pendingParams.clear();
                        this.student.pendingParams.put("action", "secuenciaYsalto");
                        this.student.pendingParams.put("secuenciaYsalto", "-3,-6,1");
                        this.student.pendingParams.put("direccion", "derecha");
                        this.student.applyAction(PowerType.secuenciaYsalto, this.student.pendingParams);
                    }
                    // The reference is updated every fourth sample, whether or not a jump was
                    // triggered.
                    this.lastX = this.student.self.getSprite().J();
                    this.lastY = this.student.self.getSprite().K();
                }
            }
            // A non-zero delayTimer keeps a second use from being queued. The delay ranges from
            // 0.5 to 5 seconds.
            if (this.student.pendingPowerup >= 0 && this.delayTimer == 0.0f) {
                this.delayTimer = (float) (0.5d + (Math.random() * 4.5d));
                this.student.game.engine.a(new org.andengine.b.b.d.b_2(this.delayTimer, new ClearPowerupCooldownAction(this)));
            }
        }
        if (!this.student.aiEnabled) {
            this.student.state = PlayerState.Parado;
            // joystickReady is set at GO (RaceStartModifier): the bots start after a short random
            // delay, queued once.
            if (this.student.game.joystickReady && !this.resumeQueued) {
                this.resumeQueued = true;
                // The draw ranges from -1 to 4 and is raised to at least 0.1. About 22% of draws
                // (1.1 of 5) end up at 0.1.
                float random = (float) ((Math.random() * 5.0d) - 1.0d);
                if (random < 0.1f) {
                    random = 0.1f;
                }
                this.student.game.engine.a(new org.andengine.b.b.d.b_2(random, new ResumeRunAction(this)));
            }
        }
        float spriteX = this.student.self.getSprite().J();
        if (spriteX < 0.0f) {
            // Off-track positions hide the marker at -2000. Otherwise x maps onto 200 to 600:
            // halfway along the track gives 400.
            this.student.game.playerMarkers[this.student.self.getSpeed()].a(-2000.0f, -2000.0f);
        } else {
            this.student.game.playerMarkers[this.student.self.getSpeed()].a(200.0f + ((spriteX / ((float) this.student.game.mapWidth)) * 400.0f), 65.0f);
        }
        if (this.student.self.isEnabled()) {
            this.student.self.setFlags(false, false);
        } else {
            this.student.self.setFlags(true, false);
        }
        // Only the first matching branch applies. Death comes first, then airborne, then idle, run
        // right, run left and victory.
        if (this.student.self.getDirection() != PlayerState.Muerto && this.student.state == PlayerState.Muerto) {
            this.student.self.setDirection(PlayerState.Muerto);
            this.student.self.vibrate(RaceScene.DEAD_DURATIONS, RaceScene.DEAD_FRAMES[0], RaceScene.DEAD_FRAMES[1], true);
        } else if (!this.student.isTouchingGround() && this.student.state != PlayerState.Muerto) {
            this.student.self.resetLayer();
            this.student.self.setLayer(9);
            this.student.self.setDirection(PlayerState.Saltando);
        } else if (this.student.self.getDirection() != PlayerState.Parado && this.student.state == PlayerState.Parado) {
            this.student.self.setDirection(PlayerState.Parado);
            this.student.self.vibrate(RaceScene.IDLE_DURATIONS, RaceScene.IDLE_FRAMES[0], RaceScene.IDLE_FRAMES[1], true);
        } else if (this.student.self.getDirection() != PlayerState.DerechaAndando && this.student.state == PlayerState.DerechaAndando) {
            this.student.self.setDirection(PlayerState.DerechaAndando);
            this.student.self.vibrate(RaceScene.RUN_DURATIONS, RaceScene.RUN_FRAMES[0], RaceScene.RUN_FRAMES[1], true);
        } else if (this.student.self.getDirection() != PlayerState.IzquierdaAndando && this.student.state == PlayerState.IzquierdaAndando) {
            this.student.self.setDirection(PlayerState.IzquierdaAndando);
            this.student.self.vibrate(RaceScene.RUN_DURATIONS, RaceScene.RUN_FRAMES[0], RaceScene.RUN_FRAMES[1], true);
        } else if (this.student.self.getDirection() != PlayerState.Victoria && this.student.state == PlayerState.Victoria) {
            this.student.self.resetLayer();
            this.student.self.setDirection(PlayerState.Victoria);
            this.student.self.setLayer(20);
        }
    }
}
