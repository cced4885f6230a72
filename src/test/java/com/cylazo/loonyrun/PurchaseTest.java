/*
 * Each test opens the shop from the menu and uses IabHelper.markPaidForTest to decide how the next
 * purchase of a pack ends. It is paid either with a given payload or, with null, with the payload
 * the flow itself built. The test then checks coins, gems, premium, the saved slot and analytics.
 * Credits are granted off the engine thread, so results are polled with waitForCredit.
 */
package com.cylazo.loonyrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.android.vending.billing.util.IabHelper;
import com.cylazo.loonyrun.resources.GameSettings;
import com.google.android.gms.analytics.Tracker;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coin and diamond packs through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	@Test
	public void aShopButtonStartsAPurchaseThatEndsUnpaidAndCreditsNothing() {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		PlayHelp.tap(g, "BuyCoinsButton");
		// Nothing was marked paid, so this purchase ends unpaid.
		PlayHelp.tap(g, "ModeThreeButton");
		g.waitSeconds(2);
		assertNotNull(g.activity.pendingTarget);
		assertEquals(0, GameSettings.getInstance().getPlayerConfig().getGems());
		assertEquals(0, GameSettings.getInstance().getPlayerConfig().getCoins());
		assertFalse(GameSettings.getInstance().isPremium());
	}

	@Test
	public void aPaidPackIsConsumedAndCreditedOnceAndMakesThePlayerPremium() {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		PlayHelp.tap(g, "BuyCoinsButton");
		// Marked before the tap, so the purchase this tap starts is the one that pays.
		IabHelper.markPaidForTest("coins_5750", null);
		PlayHelp.tap(g, "BuyCoinsOption2Button");
		waitForCredit(g, () -> GameSettings.getInstance().getPlayerConfig().getCoins() > 0);
		assertEquals(5750, GameSettings.getInstance().getPlayerConfig().getCoins());
		assertTrue(GameSettings.getInstance().isPremium());
		assertTrue(GameSettings.getInstance().getPlayerConfig().isPremium());
		// The shop's callback refreshed the counter, saved the money slot and reported the amount.
		assertTrue(g.show(), g.show().contains("Text \"5750\" @"));
		// Snapshot-3's UTF-16 text contains the new total.
		assertTrue(PlayHelp.savedSlot("Snapshot-3").contains("5750"));
		assertTrue(Tracker.hitsForTest().stream().anyMatch(
				hit -> "In_App_Purchase".equals(hit.get("&ea")) && "5750".equals(hit.get("&ev"))));
		// Consumed: the same button now ends unpaid again.
		PlayHelp.tap(g, "BuyCoinsOption2Button");
		// With a condition that never holds, the wait runs all 30 rounds, about 3 s, so a wrong
		// second credit would have time to show.
		waitForCredit(g, () -> false);
		assertEquals(5750, GameSettings.getInstance().getPlayerConfig().getCoins());
	}

	@Test
	public void anOwnedPackFoundAtStartUpIsConsumedAndCredited() {
		// Marked before newGame, so the owned pack is already there when the activity starts.
		IabHelper.markPaidForTest("diamonds_440", "98765");
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		waitForCredit(g, () -> GameSettings.getInstance().getPlayerConfig().getGems() > 0);
		assertEquals(440, GameSettings.getInstance().getPlayerConfig().getGems());
		assertTrue(GameSettings.getInstance().isPremium());
	}

	@Test
	public void thePayloadMustBe98765AndTheFirstEmailAccount() {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		// The first account's name is not an address, so the second account is the first email
		// account and sets the expected payload.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("not an address", "com.google"));
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ana@example.com", "com.google"));
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("bob@example.com", "com.google"));
		PlayHelp.tap(g, "BuyCoinsButton");
		// Paid with the payload of a device without accounts: refused, not consumed.
		IabHelper.markPaidForTest("coins_2500", "98765");
		PlayHelp.tap(g, "BuyCoinsOption1Button");
		waitForCredit(g, () -> false);
		assertEquals(0, GameSettings.getInstance().getPlayerConfig().getCoins());
		// Paid with the payload this purchase flow built: accepted.
		IabHelper.markPaidForTest("coins_2500", null);
		PlayHelp.tap(g, "BuyCoinsOption1Button");
		waitForCredit(g, () -> GameSettings.getInstance().getPlayerConfig().getCoins() > 0);
		assertEquals(2500, GameSettings.getInstance().getPlayerConfig().getCoins());
	}

	/** ConsumeProvisionThread credits on its own thread: frames run while it polls. */
	private static void waitForCredit(GameDriver g, java.util.function.BooleanSupplier done) {
		// At most 30 rounds of a frame plus a 100 ms sleep: 30 × 103 ms ≈ 3.1 s of real time
		// before it returns without failing.
		for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
			g.frame();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
