/*
 * Drives the main menu through GameDriver as a player would, with taps at frame coordinates and
 * waits in simulated seconds, then checks both the scene's state and the save files on disk.
 * startWithSave seeds the save files before the menu first reads them. toMenu steps frames until
 * the menu is current and records that game in a shared static field. menu, garment, savedMoney
 * and savedPurchases read from that field and those files, so every test must pass through toMenu
 * before calling menu().
 */
package com.cylazo.loonyrun.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylazo.loonyrun.CurrencySave;
import com.cylazo.loonyrun.GameDriver;
import com.cylazo.loonyrun.Garment;
import com.cylazo.loonyrun.PurchaseSave;
import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.resources.SceneManager;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Main-menu jobs on the wardrobe, the characters, buying, the shop and the daily mission, each
 * run from the start as a player would: taps at the coordinates the frame shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	/** A first run whose cloud save already holds these coins, diamonds and purchases. */
	static GameDriver startWithSave(int coins, int gems, String outfit, String characters) throws IOException {
		GameDriver g = GameDriver.newGame();
		// newGame only builds the activity: the saved games are first read when the menu loads,
		// in the frames that follow, so they are in place before the game looks at them.
		assertFalse(g.engine().getScene() instanceof MainMenuScene);
		// Snapshot-3 holds the currency record and Snapshot-0 the purchases, the same files
		// savedMoney and savedPurchases read back.
		CurrencySave money = new CurrencySave();
		money.setCoins(coins);
		money.setGems(gems);
		write("Snapshot-3", money.toBytes());
		PurchaseSave bought = new PurchaseSave();
		bought.setPurchasedOutfit(outfit);
		bought.setPurchasedCharacters(characters);
		write("Snapshot-0", bought.toBytes());
		return toMenu(g);
	}

	/**
	 * Frames until the menu shows: when the saved data comes in after the menu was built, the
	 * game's own waiting thread (SlotsWaitRunnable, polling every 200 ms of real time) shows it.
	 */
	static GameDriver toMenu(GameDriver g) {
		// At most 600 frames (30 times 20); the loop stops as soon as the menu is current, and if
		// it never is, the assert below fails with the frame dump as its message.
		for (int i = 0; i < 30 * 20 && !(g.engine().getScene() instanceof MainMenuScene); i++) {
			g.frame();
		}
		// One extra simulated second after the menu appears, so that late save data has been shown
		// before the tests read the frame.
		g.waitSeconds(1);
		assertTrue(g.show(), g.engine().getScene() instanceof MainMenuScene);
		// Stored so that menu() and garment() read this game's scene; each later toMenu call
		// replaces it.
		game = g;
		return g;
	}

	/**
	 * Shared by the static helpers and holding the last game that reached the menu.
	 */
	private static GameDriver game;

	static MainMenuScene menu() {
		return (MainMenuScene) game.engine().getScene();
	}

	private static void write(String name, byte[] data) throws IOException {
		// The same folder savedMoney and savedPurchases read; mkdirs creates it on a first run and
		// returns false without failing when it already exists.
		File dir = Snapshots.savesDir();
		dir.mkdirs();
		// Each file is named after its snapshot plus .bin and is overwritten whole.
		Files.write(new File(dir, name + ".bin").toPath(), data);
	}

	static CurrencySave savedMoney() throws IOException {
		return CurrencySave.fromBytes(Files.readAllBytes(new File(Snapshots.savesDir(), "Snapshot-3.bin").toPath()));
	}

	static PurchaseSave savedPurchases() throws IOException {
		return PurchaseSave.fromBytes(Files.readAllBytes(new File(Snapshots.savesDir(), "Snapshot-0.bin").toPath()));
	}

	static String rpsBet(GameDriver g) {
		// Returns null if ropapuesta was never written. The tests show it holds the chosen
		// character's level and a space, then a space and the id of each garment worn, e.g. "0  3"
		// for level 0 wearing hat 3.
		return g.activity.getSharedPreferences("WACKYRUN", 0).getString("ropapuesta", null);
	}

	private static Garment garment(int id) {
		// Indexes the menu's clothes catalogue by position, so garment(3) is item 3, the hat the
		// tests buy and wear.
		return (Garment) menu().clothesCatalog.getItems().get(id);
	}

	@Test
	public void pickingAnUnlockedCharacterSwitchesThePlayerAndALockedOneDoesNothing() throws IOException {
		GameDriver g = startWithSave(0, 0, "", "");
		assertTrue(g.show().contains("AnimatedSprite personaje1.png#"));

		g.tap(722, 325); // the second character, unlocked from the start
		g.waitSeconds(0.5f);
		// Levels count from 0, so the second character is level 1; the first character's level 0
		// shows in the hat test's "0 " bet.
		assertEquals(1, menu().player.getLevel());
		// The regex requires the second character's sprite, at any single-digit frame, to stand at
		// the player position 400,200.
		assertTrue(g.show(), g.show().contains("personaje2.png#") && g.show().matches("(?s).*personaje2\\.png#\\d @400,200.*"));
		assertTrue(rpsBet(g), rpsBet(g).startsWith("1 "));

		g.tap(602, 205); // the third character, locked (10000 coins)
		g.waitSeconds(0.5f);
		// The level stays 1 and the third character never takes the player position, because its
		// 10000 coins have not been paid.
		assertEquals(1, menu().player.getLevel());
		assertFalse(g.show(), g.show().matches("(?s).*personaje3\\.png#\\d @400,200.*"));
	}

	@Test
	public void tappingAGarmentPutsItOnAndTappingAgainTakesItOff() throws IOException {
		// Hat 3 (1600 coins, first in the grid) is owned, so wearing it is kept in preferences.
		GameDriver g = startWithSave(0, 0, " 3", "");
		g.tap(76, 330);
		g.waitSeconds(0.5f);
		assertTrue(menu().player.hasAccessory(garment(3)));
		assertTrue(g.show(), g.show().contains("sombrero4.png#"));
		// Putting on is saved by the panel's listener right after the tap.
		assertEquals("0  3", rpsBet(g));

		g.tap(76, 330);
		g.waitSeconds(0.5f);
		assertFalse(menu().player.hasAccessory(garment(3)));
		assertFalse(g.show(), g.show().contains("sombrero4.png#"));
		// With the hat off, only the level and its trailing space remain.
		assertEquals("0 ", rpsBet(g));
	}

	@Test
	public void buyingAGarmentWithCoinsChargesItAndTooFewCoinsDoNothing() throws IOException {
		GameDriver g = startWithSave(2000, 0, "", "");
		// The coin counter's text sits at 46,459; the diamond counter in the diamond test sits at
		// 180,459.
		assertTrue(g.show(), g.show().contains("Text \"2000\" @46,459"));

		g.tap(196, 155); // hat 0, 2900 coins: too dear
		g.waitSeconds(0.5f);
		assertTrue(g.show(), g.show().contains("Text \"Buy it for 2900 Coins?\""));
		g.tap(480, 193); // Yes
		g.waitSeconds(0.5f);
		// Answering yes with 2000 of the 2900 coins closes the dialog but charges nothing, in
		// memory or on disk, and the hat stays undropped.
		assertFalse(g.show(), g.show().contains("Buy it for"));
		assertEquals(2000, menu().money.getCoins());
		assertEquals(2000, savedMoney().getCoins());
		assertFalse(garment(0).isDropped());

		g.tap(76, 275); // hat 3, 1600 coins
		g.waitSeconds(0.5f);
		g.tap(480, 193); // Yes
		g.waitSeconds(0.5f);
		// 2000 minus 1600 leaves 400, and the hat's price label leaves the frame once it is
		// bought.
		assertTrue(g.show(), g.show().contains("Text \"400\" @46,459"));
		assertTrue(garment(3).isDropped());
		assertFalse(g.show(), g.show().contains("Text \"1600\""));
		assertEquals(400, savedMoney().getCoins());
		// Purchased outfit ids are stored as a string with a space before each id.
		assertEquals(" 3", savedPurchases().getPurchasedOutfit());
	}

	@Test
	public void buyingAGarmentPricedInDiamondsChargesDiamonds() throws IOException {
		GameDriver g = startWithSave(0, 350, "", "");
		// Hat 2, 300 diamonds, sits ninth in the grid, below the panel: drag the panel up twice.
		for (int drag = 0; drag < 2; drag++) {
			// Uses Android motion actions: 0 presses at y 30, 2 moves in 30-pixel steps up to 390,
			// and 1 releases, so each pass drags the panel by 360 pixels.
			g.touch(0, 137, 30);
			for (int y = 60; y <= 390; y += 30) {
				g.touch(2, 137, y);
			}
			g.touch(1, 137, 390);
		}
		// The hat's position is read from the frame dump after the drags because it depends on how
		// far the panel scrolled; its price is tapped at the sprite's y minus 55.
		Matcher hat = Pattern.compile("Sprite sombrero3rep.png @(\\d+),(-?\\d+)").matcher(g.show());
		assertTrue(g.show(), hat.find());
		g.tap(Integer.parseInt(hat.group(1)), Integer.parseInt(hat.group(2)) - 55); // its price
		g.waitSeconds(0.5f);
		assertTrue(g.show(), g.show().contains("Text \"Buy it for 300 Diamonds?\""));
		g.tap(480, 193); // Yes
		g.waitSeconds(0.5f);
		// 350 minus 300 leaves 50 on the diamond counter, and the same 50 is saved.
		assertTrue(g.show(), g.show().contains("Text \"50\" @180,459"));
		assertTrue(garment(2).isDropped());
		assertEquals(50, savedMoney().getGems());
		assertEquals(" 2", savedPurchases().getPurchasedOutfit());
	}

	@Test
	public void buyingACharacterWithCoinsUnlocksItForPicking() throws IOException {
		GameDriver g = startWithSave(12000, 0, "", "");
		g.tap(602, 150); // character 3's price, 10000 coins
		g.waitSeconds(0.5f);
		assertTrue(g.show(), g.show().contains("Text \"Buy it for 10000 Coins?\""));
		g.tap(480, 193); // Yes
		g.waitSeconds(0.5f);
		assertTrue(g.show(), g.show().contains("Text \"2000\" @46,459"));
		assertFalse(g.show(), g.show().contains("Text \"10000\""));
		assertEquals(2000, savedMoney().getCoins());
		// Bought characters are stored the same way; the third character is id 2, matching its
		// level once picked.
		assertEquals(" 2", savedPurchases().getPurchasedCharacters());

		// The same place that was refused as locked in the first test now selects the character.
		g.tap(602, 205);
		g.waitSeconds(0.5f);
		assertEquals(2, menu().player.getLevel());
	}

	@Test
	public void shopOpensFromEitherCounterAndCloses() throws IOException {
		GameDriver g = startWithSave(0, 0, "", "");
		// 66 and 200 are the x positions of the coin and diamond counters; both open the same
		// shop, and 711,408 closes it.
		for (int counter : new int[] {66, 200}) { // coins, diamonds
			g.tap(counter, 459);
			g.waitSeconds(0.5f);
			assertTrue(g.show(), g.show().contains("CloseShopButton"));
			g.tap(711, 408);
			g.waitSeconds(0.5f);
			assertFalse(g.show(), g.show().contains("CloseShopButton"));
		}
	}

	@Test
	public void anEmptyAnswerFromTheTimeServerTakesTheDevicesDay() throws IOException {
		// The time server's answer is served from a gmt file under the folder named by the
		// loonyrun.web property, target/web by default, and an empty file gives an empty answer.
		File gmt = new File(System.getProperty("loonyrun.web", "target/web"), "gmt");
		gmt.getParentFile().mkdirs();
		Files.write(gmt.toPath(), new byte[0]);
		try {
			toMenu(GameDriver.newGame());
			// With no day from the server, the mission day falls back to the device calendar's day
			// of month, held as a string, and the mission counts as active.
			assertEquals("" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH), menu().currentMissionDay);
			assertTrue(GameSettings.getInstance().isMissionActive());
		} finally {
			// Deleted in finally so the empty answer does not carry over into later tests.
			Files.delete(gmt.toPath());
		}
	}

	@Test
	public void dailyMissionViewedThenCompletedByWhatARaceEndLeavesPays250CoinsOnce() throws IOException {
		GameDriver g = startWithSave(1000, 0, "", "");
		g.tap(466, 459); // Mission
		g.waitSeconds(0.5f);
		// The mission panel shows at x 400, with no complete button while no race has been
		// finished.
		assertTrue(g.show(), g.show().contains("Text \"Finish one race\" @400,"));
		assertFalse(g.show(), g.show().contains("MissionCompleteButton fondo_boton_menu_der.png @400,"));
		g.tap(520, 304); // its close button
		g.waitSeconds(0.5f);
		// Closing moves the panel off screen to x -1000 rather than removing it.
		assertTrue(g.show(), g.show().contains("Text \"Finish one race\" @-1000,"));

		// What a finished race leaves (RaceFinishHandler sets the reward pending while a mission
		// is active), then the race's own way back to the menu.
		assertTrue(GameSettings.getInstance().isMissionActive());
		// Sets the flag a finished race leaves, then reloads the menu as the race does; toMenu
		// steps frames until the reloaded menu is current and refreshes the stored game.
		GameSettings.getInstance().setRetryPending(true);
		SceneManager.getInstance().loadMenuScene(g.engine());
		toMenu(g);
		// The exclamation sprite on the mission button marks the pending reward.
		assertTrue(g.show(), g.show().contains("Sprite exclamation.png @521,444"));

		g.tap(466, 459);
		g.waitSeconds(0.5f);
		g.tap(400, 176); // Complete
		g.waitSeconds(0.5f);
		// 1000 plus the 250 reward gives 1250, which is saved at once, and the marker disappears.
		assertTrue(g.show(), g.show().contains("Text \"1250\" @46,459"));
		assertFalse(g.show(), g.show().contains("Sprite exclamation.png @521,444"));
		assertEquals(1250, savedMoney().getCoins());
		// A second Complete tap pays nothing, so the reward is taken only once.
		g.tap(400, 176);
		g.waitSeconds(0.5f);
		assertEquals(1250, menu().money.getCoins());
	}
}
