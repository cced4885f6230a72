/*
 * Provides the helpers that play a real race through GameDriver, together with end-to-end tests of
 * the race's jobs. practiceRace goes from app start through Play to a running practice race,
 * writing the wanted map id into the pending map-load timer by reflection; racing then waits out
 * the countdown. runRight steers with simulated touches, jumping each hazard in turn. field reads
 * private fields by reflection and is also used by the item, map and object tests. The tests cover
 * race results and ELO, respawn after a death, item use, the back key, going to the background,
 * inactivity and Vector2Pool.
 */
package com.cylazo.loonyrun.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.cylazo.loonyrun.GameDriver;
import com.cylazo.loonyrun.GameMath;
import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.resources.SceneManager;
import com.cylazo.loonyrun.util.Vector2Pool;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The race's jobs, each from the menu's Play through the waiting room and the practice fallback
 * that the game's own timers start when nobody is found.
 */
@RunWith(RobolectricTestRunner.class)
public class RaceJobsTest {
	/** map1's abysses and deadly blocks: left edge and width, in px. */
	static final float[][] MAP1_HAZARDS = {{1088, 128}, {1792, 32}, {2816, 128}, {3136, 32}, {4544, 32}};

	/**
	 * Plays from the start to the practice race's countdown on the given map. The map is drawn at
	 * random by the game; the test sets the drawn id in the game's own pending map-load timer.
	 */
	static RaceScene practiceRace(GameDriver g, int map) throws Exception {
		// Waits 15 s for the menu to load, then taps Play at 400,50.
		g.waitSeconds(15);
		g.tap(400, 50);
		boolean mapSet = false;
		// Allows up to 120 s at 30 frames a second for nobody to be found and the practice race to
		// start.
		for (int frame = 0; frame < 30 * 120; frame++) {
			g.frame();
			if (!mapSet) {
				// Looks for the timer whose callback is a DelayedActionHandler and writes the map
				// into its actionId before the timer fires. Once that is done, mapSet stops any
				// further scanning.
				for (Object h : (List<?>) field(g.engine(), org.andengine.b.a_2.class, "handlers")) {
					Object callback = h instanceof org.andengine.b.b.d.b_2 ? field(h, org.andengine.b.b.d.b_2.class, "callback") : null;
					if (callback instanceof DelayedActionHandler) {
						Field id = DelayedActionHandler.class.getDeclaredField("actionId");
						id.setAccessible(true);
						id.set(callback, map);
						mapSet = true;
					}
				}
			}
			Object scene = SceneManager.getInstance().getCurrentScene();
			// Returns as soon as raceRunning is set, which is still during the countdown, and only
			// if the map was actually set.
			if (scene instanceof RaceScene && ((RaceScene) scene).raceRunning) {
				assertTrue(mapSet);
				return (RaceScene) scene;
			}
		}
		// The text dump of the screen goes into the failure message.
		throw new AssertionError("the practice race never started:\n" + g.show());
	}

	/** The practice race on the given map, past its countdown (GO after about four seconds). */
	static RaceScene racing(GameDriver g, int map) throws Exception {
		RaceScene rs = practiceRace(g, map);
		// GO comes after about four seconds of countdown.
		g.waitSeconds(4);
		return rs;
	}

	/**
	 * getDeclaredField only finds fields declared on type itself, so type must be the declaring
	 * class and not a subclass.
	 */
	static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Holds the joystick right and presses the jump button before each hazard, until done or timeout. */
	static void runRight(GameDriver g, RaceScene rs, float[][] hazards, float seconds, java.util.function.BooleanSupplier done) {
		// Touch codes as in hold: 0 presses the joystick at 25,25 and 2 moves it to 120,25, which
		// is right.
		g.touch(0, 25, 25);
		g.touch(2, 120, 25);
		boolean jumping = false;
		// Ends after seconds * 30 frames or once done holds, whichever comes first.
		for (int frame = 0; frame < seconds * 30 && !done.getAsBoolean(); frame++) {
			float x = rs.playerSprite.J();
			boolean want = false;
			for (float[] h : hazards) {
				// The jump window runs from 64 px before a hazard's left edge to its right edge;
				// the first abyss, 1088 wide 128, gives 1024 to 1216.
				want |= x > h[0] - 64 && x < h[0] + h[1];
			}
			// The jump button at 745,55 is pressed or released only when the wish changes, and in
			// that case no frame is advanced in this step.
			if (want != jumping) {
				g.touch(want ? 0 : 1, 745, 55);
				jumping = want;
			} else {
				g.frame();
			}
		}
		// A held jump is let go, so the next caller starts with the button up.
		if (jumping) {
			g.touch(1, 745, 55);
		}
		// Moves the joystick back to 120,25 and lets it go.
		g.touch(2, 120, 25);
		g.touch(1, 120, 25);
	}

	/**
	 * Parses the first match's group 1; a missing match fails with the whole frame in the message.
	 */
	static int number(String frame, String regex) {
		Matcher m = Pattern.compile(regex).matcher(frame);
		assertTrue(regex + " in\n" + frame, m.find());
		return Integer.parseInt(m.group(1));
	}

	@Test
	public void playLeadsToAPracticeRaceWhoseResultsAreCreditedInTheMenu() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = practiceRace(g, 1);
		assertTrue(rs.practiceMode);
		for (AiPlayer bot : rs.aiPlayers) {
			assertNotNull(bot);
		}
		String countdown = g.show();
		// During the countdown "3" is on screen and the joystick is not yet ready.
		assertTrue(countdown, countdown.contains("Text \"3\""));
		assertFalse(rs.joystickReady);

		// Runs for up to 120 s and stops early once the local player's isTouched() holds.
		runRight(g, rs, MAP1_HAZARDS, 120, () -> rs.localPlayer.isTouched());
		assertTrue("the player never reached the finish", rs.finishedRacers.contains(rs.localPlayer));
		g.waitSeconds(8);
		String results = g.show();
		// Place is 1-based, from the order in finishedRacers.
		int place = rs.finishedRacers.indexOf(rs.localPlayer) + 1;
		int change = number(results, "Text \"(-?\\d+) ELO\"");
		int collected = number(results, "Text \"Collected (\\d+)\"");
		int bonus = number(results, "Text \"Bonus (\\d+)\"");
		// The bonus by place is 120, 75, 30 and 15; the total is collected coins plus bonus.
		assertEquals(new int[] {120, 75, 30, 15}[place - 1], bonus);
		assertEquals(collected + bonus, number(results, "Text \"Total (\\d+)\""));
		assertTrue(collected > 0);
		assertEquals(rs.playerElo + change, GameSettings.getInstance().getRankSave().getElo());
		// The first two places gain ELO and the others lose it.
		assertTrue(place <= 2 ? change > 0 : change < 0);

		// The Exit button of the panel, found on screen through the camera.
		org.andengine.c.a_2 exit = null;
		// The Exit button is found among the scene's touch areas.
		for (Object area : (List<?>) field(rs.scene, org.andengine.c.e.f.class, "touchAreas")) {
			if (area instanceof ExitButton) {
				exit = (org.andengine.c.a_2) area;
			}
		}
		// The button's middle is turned into scene coordinates, then into camera coordinates,
		// which are what the tap takes.
		float[] scenePos = exit.toScene(exit.L() / 2, exit.O() / 2);
		float[] onScreen = ((org.andengine.b.a.b_2) g.engine().getCamera()).toCamera(scenePos[0], scenePos[1]);
		g.tap(onScreen[0], onScreen[1]);
		g.waitSeconds(3);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		String menu = g.show();
		assertTrue(menu, menu.contains("Text \"" + (collected + bonus) + "\""));
		assertTrue(menu, menu.contains("Text \"" + (rs.playerElo + change) + "\""));
		// A finished race completes the daily mission: its badge shows on the Mission button.
		assertTrue(menu, menu.contains("Sprite exclamation.png @521,444"));
		// The finished race writes snapshot saves 2 and 3, and both must be non-empty.
		assertTrue(new File(com.google.android.gms.games.snapshot.Snapshots.savesDir(), "Snapshot-2.bin").length() > 0);
		assertTrue(new File(com.google.android.gms.games.snapshot.Snapshots.savesDir(), "Snapshot-3.bin").length() > 0);
	}

	@Test
	public void fallingIntoAnAbyssRespawnsAtTheOldestRecentGroundPoint() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = racing(g, 1);
		// Running right without jumping drops the player into the first abyss (x 1088..1216).
		Vector2 oldest = runUntilDeath(g, rs, new float[0][]);
		assertTrue(rs.playerSprite.J() > 1088 && rs.playerSprite.J() < 1216);
		// The death records the oldest ground sample as the respawn point.
		assertEquals(oldest.x, rs.pooledPosition.x, 1e-4);
		g.waitSeconds(1.5f);
		assertFalse(rs.playerDead);
		// After 1.5 s the player is back at that point, within 0.05 m.
		assertEquals(oldest.x, rs.playerBody.getPosition().x, 0.05);
		assertTrue(rs.playerSprite.J() < 1088 && rs.playerSprite.K() > 64);
		// Blinking: still hidden from the killers until the flash ends.
		assertTrue(rs.localPlayer.isHidden());
		g.waitSeconds(3);
		assertFalse(rs.localPlayer.isHidden());
	}

	@Test
	public void aDeadlyBlockKillsOnceWhileThePlayerFallsThroughIt() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = practiceRace(g, 1);
		// The bots stay at the start (their finished flag stops their steering), so that none of
		// their items kills the player on the way.
		for (AiPlayer bot : rs.aiPlayers) {
			bot.finished = true;
		}
		g.waitSeconds(4);
		// Jumping the first abyss but not the deadly block at x 1792.
		Vector2 oldest = runUntilDeath(g, rs, new float[][] {MAP1_HAZARDS[0]});
		assertTrue("died at " + rs.playerSprite.J(), rs.playerSprite.J() > 1700 && rs.playerSprite.J() < 1850);
		// Waits 1.5 s for the respawn.
		g.waitSeconds(1.5f);
		// One death: the respawn point is still the oldest sample, not a later one popped by more.
		assertEquals(oldest.x, rs.playerBody.getPosition().x, 0.05);
	}

	/** Runs right, jumping the given hazards, until the player dies; the oldest ground sample then. */
	static Vector2 runUntilDeath(GameDriver g, RaceScene rs, float[][] hazards) {
		// One-element holder written by the lambda: before each frame on which the player is
		// alive, it takes the head of the pool's "positions" deque, so at death it holds the last
		// sample taken before the death frame.
		Object[] before = new Object[1];
		runRight(g, rs, hazards, 40, () -> {
			if (!rs.playerDead) {
				before[0] = ((java.util.ArrayDeque<?>) fieldOrNull(rs.vectorPool, "positions")).peekFirst();
			}
			return rs.playerDead;
		});
		assertTrue("no death", rs.playerDead);
		return (Vector2) before[0];
	}

	/**
	 * Wraps reflection failures in an unchecked exception so the helper can be called from a
	 * lambda; it looks the field up on the owner's own runtime class.
	 */
	static Object fieldOrNull(Object owner, String name) {
		try {
			return field(owner, owner.getClass(), name);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void anItemBoxGivesAnItemThatItsButtonUses() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = racing(g, 1);
		// The first box stands at x 896..928; the item buttons cycle, then one stays at 745,165.
		runRight(g, rs, MAP1_HAZARDS, 20, () -> rs.playerSprite.J() > 960);
		// Two more seconds let the item buttons finish cycling.
		g.waitSeconds(2);
		org.andengine.c.a_2 item = null;
		// Keeps the last button in the "clickable" state.
		for (Object b : rs.buttons) {
			if ("clickable".equals(((org.andengine.c.a_2) b).aE())) {
				item = (org.andengine.c.a_2) b;
			}
		}
		assertNotNull("no item after the box:\n" + g.show(), item);
		assertEquals(745f, item.J(), 0.01f);
		// The tap moves that button to 855 and takes it out of the clickable state.
		g.tap(745, 165);
		assertEquals(855f, item.J(), 0.01f);
		assertFalse("clickable".equals(item.aE()));
	}

	@Test
	public void theBackKeyAsksAndLeavingCostsElo() throws Exception {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		// ELO is set to 1000 once the menu has loaded, so the penalty can be checked against a
		// known start.
		GameSettings.getInstance().getRankSave().setElo(1000);
		RaceScene rs = practiceRace(g, 1);
		g.waitSeconds(5);
		g.play("back");
		// The back key brings up the exit dialog at 400.
		assertEquals(400f, rs.exitDialog.J(), 0.01f);
		// Leaving scores 0 against the bots: the ELO change for that, a quarter of it in practice.
		int penalty = (GameMath.eloNewRating(rs.playerElo, rs.expectedResult, 0) - rs.playerElo) / 4;
		// The tap at 480,193 leaves through the dialog; three seconds later the menu is showing.
		g.tap(480, 193);
		g.waitSeconds(3);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertTrue(penalty < 0);
		assertEquals(1000 + penalty, GameSettings.getInstance().getRankSave().getElo());
	}

	@Test
	public void goingToTheBackgroundInTheWaitingRoomCancelsTheRace() {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		g.tap(400, 50);
		g.waitSeconds(3);
		// Three seconds after Play a room exists; pausing shows the error_onstop message and drops
		// the room.
		assertNotNull(RealTimeMultiplayer.currentRoomForTest());
		g.play("pause");
		assertTrue(g.show(), g.show().contains(g.activity.getString(R.string.error_onstop)));
		assertNull(RealTimeMultiplayer.currentRoomForTest());
		// After resuming, the tap at 400,189 dismisses the message and returns to the menu.
		g.play("resume; tap 400 189; wait 3");
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
	}

	@Test
	public void standingStillEndsTheRaceWithTheInactivityMessage() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = practiceRace(g, 1);
		// A sample every 20 race-loop ticks while grounded and untouched; the 61st ends the race.
		g.waitSeconds(50);
		assertTrue(rs.idleSamples > 30);
		assertTrue(SceneManager.getInstance().getCurrentScene() == rs);
		// Polls once a second for up to 60 s until idleSamples goes negative, which marks the race
		// as ended.
		for (int s = 0; s < 60 && rs.idleSamples >= 0; s++) {
			g.waitSeconds(1);
		}
		g.waitSeconds(1);
		assertTrue(rs.idleSamples < 0);
		String frame = g.show();
		assertTrue(frame, frame.contains(g.activity.getString(com.cylazo.loonyrun.R.string.error_inactive)));
		// Ending for inactivity also marks the bots as finished.
		assertTrue(rs.aiPlayers[0].finished);
	}

	@Test
	public void theRespawnPointIsTheOldestOfTheLastThreeAndTheNewestStays() {
		// Capacity 3: pushing a, b, c, d drops a, the pops give b, c, d in order, and a further
		// pop still gives d because the newest sample stays.
		Vector2Pool pool = new Vector2Pool(3);
		Vector2 a = new Vector2(1, 0), b = new Vector2(2, 0), c = new Vector2(3, 0), d = new Vector2(4, 0);
		pool.push(a);
		pool.push(b);
		pool.push(c);
		pool.push(d);
		assertEquals(b, pool.pop());
		assertEquals(c, pool.pop());
		assertEquals(d, pool.pop());
		assertEquals(d, pool.pop());
	}
}
