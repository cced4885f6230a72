/*
 * Runs one computer-controlled racer on a Box2D body. Scripted PowerType actions with string
 * parameter maps steer it through applyAction, usePowerup fires powerups by index, and finishRace
 * and respawn handle the end of a run and deaths. Speed is bounded by baseSpeed plus speedOffset,
 * and a parameterised jump is also bounded by speedCap; actions and powerups keep rewriting these
 * fields. Follow-up steps are passed as callback objects to game.engine.a rather than run inline.
 * The constructor parks the body at (-60, -60), and scheduleMapLoad must run afterwards so
 * MapLoadCallback can move it to its start and seed spawnQueue. Respawn runs as a chain: respawn,
 * DeactivateBodyTask, RespawnMoveModifier, RespawnRunnable, then RestoreStateCallback and
 * BlinkModifier.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.cylazo.loonyrun.Character;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

class AiPlayer extends Character {
	final RaceScene game;
	Vector2 spawnPoint;
	HashMap storedJump;
	boolean aiEnabled;
	boolean finished;
	private org.andengine.b.b.d.b_2 thinkTimer;
	float speedScale;
	com.cylazo.loonyrun.util.Vector2Pool spawnQueue;
	boolean headAgainstWall;
	boolean bottomAgainstWall;
	boolean jumpStored;
	boolean autoJumpBlocked;
	boolean outsideAiTrigger;
	float elapsed;
	int pendingPowerup;
	/**
	 * Holds Integer ids already handled. secuencia and secuenciaYsalto skip an id found here, and
	 * the ids of missiles and items this bot spawns are added too.
	 */
	ArrayList usedIds;
	/**
	 * Scratch parameter map. Every exit of applyAction empties it, so usePowerup can refill it and
	 * pass it in.
	 */
	HashMap pendingParams;
	/**
	 * Always this same object, so fields reached through self and through this are the same.
	 */
	AiPlayer self;
	Body body;
	Fixture topSensor;
	Fixture bottomSensor;
	Fixture rightSensor;
	Fixture leftSensor;
	Fixture headSensor;
	Fixture frontSensor;
	Fixture backSensor;
	PlayerState moveDirection = PlayerState.DerechaAndando;
	boolean canAct = true;
	final int[] accelerationSteps = { 1, 2, 3};
	/**
	 * Fixed at 6. Together with speedOffset it is the upper bound on horizontal speed when
	 * jumping; for example, an offset of -2 caps it at 4.
	 */
	private final int baseSpeed;
	int speedOffset;
	/**
	 * A value of -1 means no cap. Only the parameterised jump in applyAction checks it.
	 */
	int speedCap;
	private org.andengine.c.d.e indicatorSprite;
	PlayerState state;
	private boolean touchingGround = false;
	private boolean touchingWall = false;

	public AiPlayer(RaceScene raceScene, String name, String label, org.andengine.c.g.a_2 sprite, int level, PlayerState direction, Body body)
    {
        super(name, label, sprite, level, direction);
        this.headAgainstWall = false;
        this.bottomAgainstWall = false;
        this.jumpStored = false;
        this.autoJumpBlocked = false;
        this.outsideAiTrigger = true;
        this.elapsed = 0.0F;
        // A value of -1 means no powerup is pending. addUsedId only queues a new pick while this
        // is negative.
        this.pendingPowerup = -1;
        this.usedIds = new ArrayList();
        this.pendingParams = new HashMap();
        this.self = this;
        this.aiEnabled = false;
        this.finished = false;
        this.speedScale = 1.0F;
        this.speedOffset = 0;
        this.speedCap = -1;
        this.spawnQueue = new com.cylazo.loonyrun.util.Vector2Pool(3);
        this.game = raceScene;
        this.baseSpeed = 6;
        this.body = body;
        this.state = direction;
        this.indicatorSprite = new org.andengine.c.d.e(45F, sprite.O() / 2.0F, 40F, 20F, raceScene.vertexBufferObjectManager);
        this.indicatorSprite.e(false);
        sprite.d(this.indicatorSprite);
        // Parks the body off the course until MapLoadCallback moves it to its start.
        this.body.setTransform(-60F, -60F, 0.0F);
    }
	

	
	 public void scheduleMapLoad()
	    {
	        // The random delay lies in [-3, 12) seconds. Anything below 0.1 is raised to 0.1,
	        // which happens about one time in five (3.1 of the 15-wide range); for example, a draw
	        // of 0.5 gives 4.5 s.
	        float delay = (float)(Math.random() * 15D - 3D);
	        if(delay < 0.1F)
	            delay = 0.1F;
	        org.andengine.f.e.a_2.c("Testing", (new StringBuilder()).append("Iniciando nuevo AIPlayer. Emular\u00e1 haber cargado el mapa en ").append(delay).append(" segundos").toString());
	        game.engine.a(new org.andengine.b.b.d.b_2(delay, new MapLoadCallback(this)));
	    }
	
    public org.andengine.c.d.e getIndicatorSprite()
    {
        return indicatorSprite;
    }
    
    public void addUsedId(String s)
    {
        // Integer.valueOf throws NumberFormatException for text that is not an integer.
        Integer id = Integer.valueOf(s);
        if(!usedIds.contains(id))
        {
            usedIds.add(id);
            // A new powerup pick is queued one second later, and only when none is already
            // pending.
            if(pendingPowerup < 0)
                game.engine.a(new org.andengine.b.b.d.b_2(1.0F, new PickRandomPowerupAction(this)));
        }
    }
    
    public void finishRace()
    {
        self.setTouched(true);
        // Elapsed race time in seconds since game.startTime, stored through setDistance; for
        // example, 83500 ms gives 83.5.
        float raceTime = (System.currentTimeMillis() - game.startTime) / 1000F;
        self.setDistance(raceTime);
        game.finishedRacers.add(self);
        finished = true;
        pendingPowerup = -1;
        float vx = body.getLinearVelocity().x;
        float impulseX;
        // At a forward speed of 2 or less, a forward impulse of 1 is applied. Faster than that,
        // the impulse opposes motion at half the speed; for example, vx 8 gives -4.
        if(vx <= 2.0F)
            impulseX = 1.0F;
        else
            impulseX = -vx / 2.0F;
        body.applyLinearImpulse(new Vector2(impulseX, 0.0F), body.getLocalCenter(), true);
        state = PlayerState.DerechaAndando;
        // SetIdleAction, StartSequenceAction and RankPositionAction are handed over with 0.6, 2
        // and 5 s respectively.
        game.engine.a(new org.andengine.b.b.d.b_2(0.6F, new SetIdleAction(this)));
        game.engine.a(new org.andengine.b.b.d.b_2(2.0F, new StartSequenceAction(this)));
        game.engine.a(new org.andengine.b.b.d.b_2(5F, new RankPositionAction(this)));
    }
	
    public void applyAction(PowerType action, HashMap params) {
        // A disabled AI ignores every action but still empties pendingParams.
        if (!aiEnabled) {
            if (!pendingParams.isEmpty())
                pendingParams.clear();
            return;
        }

        // Global probability guard
        if (params != null && params.containsKey("probabilidad")) {
            // "probabilidad" is the chance to act. With "0.3", a random draw above 0.3 (about 70%
            // of calls) skips the action. parseDouble throws on non-numeric text.
            double probability = Double.parseDouble((String) params.get("probabilidad"));
            if (Math.random() > probability) {
                if (!pendingParams.isEmpty())
                    pendingParams.clear();
                return;
            }
        }

        // === salta ===
        if (action == PowerType.salta) {
            // randomOffset lies in [-1, 1) and jitters horizontal speed. jumpForceY lies in [-2,
            // -1) and is zeroed half the time, so a default jump's vertical speed is either 11 *
            // speedScale or up to 2 less.
            float randomOffset = (float) (Math.random() * 2.0 - 1.0);
            float jumpForceY = (float) (Math.random() - 2.0);

            if (Math.random() > 0.5)
                jumpForceY = 0.0f;

            // No jump happens without ground or wall contact.
            if (isTouchingGround()) {
                // Maps whose "action" is "jump" take this branch, which honours "direccion",
                // "fuerzaX", "fuerzaY" and speedCap. Maps without "action" use the random jump
                // below, and maps with any other action value do nothing here.
                if (params != null && params.containsKey("action")) {
                    if (((String) params.get("action")).equals("jump")) {
                        if (params.containsKey("direccion")) {
                            String dir = (String) params.get("direccion");
                            if (dir.equals("derecha"))
                                moveDirection = PlayerState.DerechaAndando;
                            else
                                moveDirection = dir.equals("izquierda") ? PlayerState.IzquierdaAndando : PlayerState.Parado;
                        }

                        float vx = body.getLinearVelocity().x;
                        // The default vertical speed is 10 * speedScale, and 1 is added when it is
                        // set; for example, "fuerzaY" "7" gives 8.
                        float vy = speedScale * 10.0f;

                        if (params.containsKey("fuerzaX"))
                            vx = Float.parseFloat((String) params.get("fuerzaX"));
                        if (params.containsKey("fuerzaY"))
                            vy = Float.parseFloat((String) params.get("fuerzaY"));

                        if (isTouchingGround()) {
                            vx += randomOffset;
                            // The clamp only limits upward: baseSpeed 6 with speedOffset 2 limits
                            // vx to 8, while a negative vx passes untouched.
                            if (vx > baseSpeed + speedOffset)
                                vx = baseSpeed + speedOffset;
                            if (speedCap > -1 && vx > speedCap)
                                vx = speedCap;
                            body.setLinearVelocity(new Vector2(vx, 1.0f + vy));
                        }
                    }
                } else {
                    // This branch ignores speedCap.
                    float vx = body.getLinearVelocity().x + randomOffset;
                    float vy = jumpForceY + 11.0f * speedScale;

                    if (vx > baseSpeed + speedOffset)
                        vx = baseSpeed + speedOffset;

                    body.setLinearVelocity(new Vector2(vx,  vy));
                }
            }
        }

        // === direccion ===
        else if (action == PowerType.direccion) {
            if (params.containsKey("direccion")) {
                String dir = (String) params.get("direccion");
                if (dir.equals("derecha")) {
                    moveDirection = PlayerState.DerechaAndando;
                } else if (dir.equals("izquierda")) {
                    moveDirection = PlayerState.IzquierdaAndando;
                } else {
                    // Stopping also zeroes horizontal velocity while keeping vertical velocity.
                    moveDirection = PlayerState.Parado;
                    body.setLinearVelocity(new Vector2(0.0f,  body.getLinearVelocity().y));
                }
            }
        }

        // === frenarX ===
        else if (action == PowerType.frenarX) {
            // Without "fuerzaX" the offset is random*4-5, a value in [-5, -1) truncated toward
            // zero; for example, -2.7 becomes -2. That yields -4 to -1, with -5 only for a draw of
            // exactly 0.
            if (params != null && params.containsKey("fuerzaX"))
                speedOffset = Integer.valueOf((String) params.get("fuerzaX")).intValue();
            else
                speedOffset = (int) (Math.random() * 4.0 - 5.0);
        }

        // === speedchanger ===
        else if (action == PowerType.speedchanger) {
            // An explicit "speedchanger" value wins. Otherwise the status picks it, in the order
            // locked 3, active 5, solid -2, else 0.
            if (params != null && params.containsKey("speedchanger"))
                speedOffset = Integer.valueOf((String) params.get("speedchanger")).intValue();
            else if (self.isLocked())
                self.speedOffset = 3;
            else if (self.isActive())
                self.speedOffset = 5;
            else if (self.isSolid())
                self.speedOffset = -2;
            else
                speedOffset = 0;
        }

        // === frenarY ===
        else if (action == PowerType.frenarY) {
            // Halves vertical speed and keeps horizontal speed.
            body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, body.getLinearVelocity().y / 2.0f));
        }

        // === desfrenarX ===
        else if (action == PowerType.desfrenarX) {
            // Checks active before locked, the reverse of speedchanger. The solid case sets
            // speedOffset to -2, like speedchanger.
            if (isActive())
                speedOffset = 5;
            else if (isLocked())
                speedOffset = 3;
            else if (isSolid())
                speedOffset = -2;
            else
                speedOffset = 0;
        }

        // === velocidadMax ===
        else if (action == PowerType.velocidadMax) {
            // The default cap is 3.
            speedCap = params.containsKey("velocidadmax")
                    ? Integer.parseInt((String) params.get("velocidadmax"))
                    : 3;
        }

        // === secuenciaYsalto ===
        else if (action == PowerType.secuenciaYsalto) {
            // A given "id" runs at most once: it is looked up in usedIds and added on first use.
            PlayerState initialDir = null;

            if (params != null && params.containsKey("id")) {
                int idInt = Integer.valueOf((String) params.get("id")).intValue();
                if (usedIds.contains(idInt)) {
                    if (!pendingParams.isEmpty())
                        pendingParams.clear();
                    return;
                }
                usedIds.add(idInt);
            }

            if (params != null && params.containsKey("direccion")) {
                String dir = (String) params.get("direccion");
                if (dir.equals("derecha"))
                    initialDir = PlayerState.DerechaAndando;
                else
                    initialDir = dir.equals("izquierda") ? PlayerState.IzquierdaAndando : PlayerState.Parado;
            }

            // Tokens split on spaces and commas, and each must be an integer. Each
            // WalkSpeedHandler is passed with 0.1 + 0.5 * step, and JumpEndHandler one step later;
            // the default "-3,2" gives 0.1, 0.6 and 1.1. canAct is cleared only if there is at
            // least one token.
            String seq = params.containsKey("secuenciaYsalto")
                    ? (String) params.get("secuenciaYsalto")
                    : "-3,2";

            StringTokenizer st = new StringTokenizer(seq, " ,");

            int step = 0;
            while (st.hasMoreTokens()) {
                canAct = false;
                if (initialDir != null)
                    moveDirection = initialDir;

                int value = Integer.valueOf(st.nextToken()).intValue();
                game.engine.a(new org.andengine.b.b.d.b_2(0.1F + step * 0.5F, new WalkSpeedHandler(this, value)));
                step++;
            }

            game.engine.a(new org.andengine.b.b.d.b_2(0.1F + step * 0.5F, new JumpEndHandler(this)));
        }

        // === secuencia ===
        else if (action == PowerType.secuencia) {
            PlayerState initialDir = null;

            if (params != null && params.containsKey("id")) {
                int idInt = Integer.valueOf((String) params.get("id")).intValue();
                if (usedIds.contains(idInt)) {
                    if (!pendingParams.isEmpty())
                        pendingParams.clear();
                    return;
                }
                usedIds.add(idInt);
            }

            if (params != null && params.containsKey("direccion")) {
                String dir = (String) params.get("direccion");
                if (dir.equals("derecha"))
                    initialDir = PlayerState.DerechaAndando;
                else
                    initialDir = dir.equals("izquierda") ? PlayerState.IzquierdaAndando : PlayerState.Parado;
            }

            // Uses the same timing as secuenciaYsalto, with RunSpeedHandler values followed by
            // LandHandler; for example, "1 2 3" gives 0.1, 0.6, 1.1, and LandHandler at 1.6.
            String seq = params.containsKey("secuencia")
                    ? (String) params.get("secuencia")
                    : "-3,2";

            StringTokenizer st = new StringTokenizer(seq, " ,");

            int step = 0;
            while (st.hasMoreTokens()) {
                canAct = false;
                if (initialDir != null)
                    moveDirection = initialDir;

                int value = Integer.valueOf(st.nextToken()).intValue();
                game.engine.a(new org.andengine.b.b.d.b_2(0.1F + step * 0.5F, new RunSpeedHandler(this, value)));
                step++;
            }

            game.engine.a(new org.andengine.b.b.d.b_2(0.1F + step * 0.5F, new LandHandler(this)));
        }

        // === or (random choice) ===
        else if (action == PowerType.or) {
            // Picks or1 or or2 with even odds. The chosen name is both the "action" value and,
            // with its prop, the key the target branch reads; for example, or1 "velocidadmax" with
            // prop1 "5" sets speedCap to 5, and "jump" reaches salta's parameterised branch.
            String action1 = (String) params.get("or1");
            String prop1 = params.containsKey("prop1") ? (String) params.get("prop1") : null;
            String action2 = (String) params.get("or2");
            String prop2 = params.containsKey("prop2") ? (String) params.get("prop2") : null;

            // parseAction returns null for unknown names, and a null type matches no branch, so
            // nothing happens.
            PowerType type1 = parseAction(action1);
            PowerType type2 = parseAction(action2);

            HashMap chosen = new HashMap();
            if ((int) (Math.random() * 2.0) == 0) {
                chosen.put("action", action1);
                if (prop1 != null)
                    chosen.put(action1, prop1);
                applyAction(type1, chosen);
            } else {
                chosen.put("action", action2);
                if (prop2 != null)
                    chosen.put(action2, prop2);
                applyAction(type2, chosen);
            }
        }

        // Cleared on this normal exit as well as on the early returns above.
        if (!pendingParams.isEmpty())
            pendingParams.clear();
    }

 
	private PowerType parseAction(String name) {
		// Only six names map to a type; any other name, including "frenarX", yields null.
		return name.equals("direccion")  ? PowerType.direccion 
				: (name.equals("jump") ? PowerType.salta
				: (name.equals("secuencia")  ? PowerType.secuencia 
				: (name.equals("secuenciaYsalto") ? PowerType.secuenciaYsalto
				: (name.equals("speedchanger") ? PowerType.speedchanger 
				: (name.equals("velocidadmax") ? PowerType.velocidadMax : null)))));
	}

	public boolean isTouchingGround() {
		// Wall contact counts as grounded, so a bot touching a wall can jump.
		return touchingGround || touchingWall;
	}

	public void setContact(Boolean ground, Boolean wall) {
		// A null argument leaves that flag unchanged.
		if (ground != null) {
			touchingGround = ground.booleanValue();
		}
		if (wall != null) {
			touchingWall = wall.booleanValue();
		}
		// With contact, the state becomes walking left or right depending on sprite.m(). Without
		// contact it becomes Saltando, except that a Muerto state is kept until RespawnRunnable
		// resets it.
		if (isTouchingGround()) {
			if (self.getSprite().m()) {
				state = PlayerState.IzquierdaAndando;
			} else {
				state = PlayerState.DerechaAndando;
			}
		} else if (state != PlayerState.Muerto) {
			state = PlayerState.Saltando;
		}
	}
	
	final void respawn()
    {
        // Takes the next respawn point before the fall animation starts.
        spawnPoint = (Vector2)spawnQueue.pop();
        self.setTouched(true);
        // hitCount is captured here and passed down the chain to BlinkModifier as its slot.
        int hitCount = self.getHitCount();
        state = PlayerState.Muerto;
        game.engine.a(new DeactivateBodyTask(this));
        // Over 1.0 s the sprite moves from its current place to one 480 lower in its second
        // coordinate.
        self.getSprite().a(new RespawnMoveModifier(this, 1.0F, self.getSprite().J(), self.getSprite().K(), self.getSprite().J(), self.getSprite().K() - 480F, org.andengine.f.l.a.a_2.a(), hitCount));
    }

    public void scheduleRespawn()
    {
        // Bots that have finished or that report isSmallGrid are not respawned.
        if(!game.finishedRacers.contains(self) && !self.isSmallGrid())
            game.engine.a(new RespawnTask2(this));
    }
    
    public void spawnFakeBall()
    {
    	// Creates a child sprite from swordRegion at the parent's centre; PostActorAction receives
    	// it 4 s later.
    	org.andengine.c.g.j img = new ActorSprite(this, self.getSprite().L() / 2.0F, self.getSprite().O() / 2.0F, game.resourcesManager.swordRegion, game.vertexBufferObjectManager);
        img.f(true);
        img.y(0.0F);
        self.getSprite().d(img);
        img.a(new org.andengine.c.b.t(new org.andengine.c.b.al(new org.andengine.c.b.ai(0.15F, -120F, 120F), new org.andengine.c.b.ai(0.15F, 120F, -120F))));
        game.engine.a(new org.andengine.b.b.d.b_2(4F, new PostActorAction(this, img)));
    }
    
    void usePowerup(int powerup)
    {
        org.andengine.f.e.a_2.c("Testing", (new StringBuilder()).append("AI pretende usar un powerup: ").append(powerup).toString());
        // Finished bots never use powerups.
        if(finished)
            return;
        // A dead bot retries the same powerup after 1.1 s, repeating until it is no longer Muerto.
        if(state == PlayerState.Muerto)
        {
            game.engine.a(new org.andengine.b.b.d.b_2(1.1F, new ApplyPowerupAction(this, powerup)));
            return;
        }
        org.andengine.f.e.a_2.c("Testing", (new StringBuilder()).append("AI ha USADO un powerup: ").append(powerup).toString());
        // Clears the pending marker so that addUsedId can queue the next pick.
        pendingPowerup = -1;
        switch(powerup)
        {
        case 0:
            // Goes through applyAction's 0.5 probability check and, since there is no "action"
            // key, its random jump branch. SpawnEffectAction is queued either way.
            pendingParams.clear();
            pendingParams.put("probabilidad", "0.5");
            pendingParams.put("fuerzaY", "7");
            applyAction(PowerType.salta, pendingParams);
            game.engine.a(new org.andengine.b.b.d.b_2(0.5F, new SpawnEffectAction(this)));
            break;

        case 1:
        	spawnFakeBall();
            break;

        case 2:
        {
            // The leader is whichever of aiPlayers[0..2] has the largest J().
            AiPlayer leader = game.aiPlayers[0];
            for(int i = 1; i < 3; i++)
                if(game.aiPlayers[i].getSprite().J() > leader.getSprite().J())
                    leader = game.aiPlayers[i];

            boolean leaderAhead = leader.getSprite().J() > game.playerSprite.J();
            // the leading AI backs off briefly when it is ahead of the player
            boolean retreat = leader == this && leaderAhead;
            // On retreat the bot moves left at -2 and is disabled, and EnableFlagAction runs after
            // 0.5 s.
            if(retreat)
            {
                canAct = false;
                state = PlayerState.IzquierdaAndando;
                self.setEnabled(false);
                body.setLinearVelocity(new Vector2(-2F, body.getLinearVelocity().y));
                game.engine.a(new org.andengine.b.b.d.b_2(0.5F, new EnableFlagAction(this)));
            }
            // Random id in [0, 2147483647) for the missile; it is recorded in usedIds.
            int eventId = (int)(Math.random() * 2.147483647E9D);
            game.spawnMissile(false, eventId, body.getPosition().x, body.getPosition().y, isEnabled());
            usedIds.add(Integer.valueOf(eventId));
            break;
        }

        case 3:
        {
            // k ends as the index after firstRunning. It reaches 3 once aiPlayers[0] and
            // aiPlayers[1] have both finished, and the target then falls back to self.
            AiPlayer firstRunning = game.aiPlayers[0];
            int k = 1;
            for(; game.finishedRacers.contains(firstRunning) && k < 3; k++)
                firstRunning = game.aiPlayers[k];

            AiPlayer target = k >= 3 ? self : firstRunning;
            // The furthest unfinished bot among aiPlayers[1] and aiPlayers[2], by J(), replaces
            // the target if it is ahead of it.
            for(int i = 1; i < 3; i++)
                if(!game.finishedRacers.contains(game.aiPlayers[i]) && game.aiPlayers[i].getSprite().J() > target.getSprite().J())
                    target = game.aiPlayers[i];

            boolean targetLeads = target.getSprite().J() > game.playerSprite.J();
            // a finished local player is never the target
            if(game.finishedRacers.contains(game.localPlayer))
                targetLeads = true;
            // If this bot is the target and leads the player, nothing happens. Otherwise the local
            // player is slowed (speedBonus -2, UpdateStateAction after 4 s) when the target is
            // behind the player and the player is neither touched nor locked; failing that, the
            // target gets speedOffset -2 for 4 s unless it is touched or locked.
            boolean targetIsSelf = target == this && targetLeads;
            if(!targetIsSelf)
                if(!targetLeads && !game.localPlayer.isTouched() && !game.localPlayer.isLocked())
                {
                    game.resourcesManager.turtleSound.j();
                    game.broadcast('r', 0, 0.0F, 0.0F);
                    game.attachOverheadSprite(game.playerSprite);
                    game.speedBonus = -2;
                    game.engine.a(new org.andengine.b.b.d.b_2(4F, new UpdateStateAction(this)));
                } else
                if(!target.isTouched() && !target.isLocked())
                {
                    game.attachOverheadSprite(target.getSprite());
                    target.speedOffset = -2;
                    game.engine.a(new org.andengine.b.b.d.b_2(4F, new UpdateTargetStateAction(this, target)));
                }
            break;
        }

        case 4:
        {
            int itemId = (int)(Math.random() * 2.147483647E9D);
            // Spawns kind 'b' at the bot's position, with a random id that is recorded in usedIds.
            game.scheduleSpawn(false, 'b', itemId, body.getPosition().x, body.getPosition().y);
            usedIds.add(Integer.valueOf(itemId));
            break;
        }

        case 5:
            // Every other AI, matched by name, is sent to scheduleRespawn, which skips finished
            // ones.
            game.handleQuit("lol");
            for(int i = 0; i < 3; i++)
                if(!game.aiPlayers[i].getName().equals(self.getName()))
                    game.aiPlayers[i].scheduleRespawn();

            break;

        case 6:
            game.addSpriteHighlight(getSprite());
            // Sets active with speedOffset 5; ResetPowerupAction runs after 5 s.
            self.setActive(true);
            self.speedOffset = 5;
            game.engine.a(new org.andengine.b.b.d.b_2(5F, new ResetPowerupAction(this)));
            break;

        case 7:
        {
            speedOffset = 3;
            game.addPlayerHighlight(this);
            // floor(5.5555...) is 5, and times 0.9 that gives 4.5 s before StateAfterJumpAction.
            float delay = (float)(int)Math.floor(5.5555558204650879D) * 0.9F;
            game.engine.a(new org.andengine.b.b.d.b_2(delay, new StateAfterJumpAction(this)));
            break;
        }

        case 8:
        {
            int itemId = (int)(Math.random() * 2.147483647E9D);
            game.scheduleSpawn(false, 'p', itemId, body.getPosition().x, body.getPosition().y);
            // Works like case 4 with kind 'p', plus RepeatEffectAction after 0.1 s with the same
            // id.
            game.engine.a(new org.andengine.b.b.d.b_2(0.1F, new RepeatEffectAction(this, itemId)));
            usedIds.add(Integer.valueOf(itemId));
            break;
        }

        default:
        	// Unknown indexes fall back to the fake ball, as in case 1.
        	spawnFakeBall();
            break;
        }
    }
    
    public org.andengine.b.b.d.b_2 getThinkTimer()
    {
        // Created on the first call and reused afterwards, so every caller gets the same instance
        // built with 0.05 and AiUpdateHandler.
        if(thinkTimer == null)
            thinkTimer = new org.andengine.b.b.d.b_2(0.05F, new AiUpdateHandler(this));
        return thinkTimer;
    }

}
