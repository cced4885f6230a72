/*
 * Each test starts from GameDriver.newGame and judges an action by the call logs of Appodeal,
 * AdBanner and Tracker. It notes a log's size first and compares only the sublist added
 * afterwards, so calls from earlier frames or tests do not count. The last test loads an
 * interstitial through the legacy adapter by class name, without the game.
 */
package com.cylazo.loonyrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ads.AdBanner;
import com.appodeal.ads.Appodeal;
import com.cylazo.loonyrun.resources.GameSettings;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Interstitial and banner ads, premium, analytics and the ad-mediation adapters. */
@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsTest {

	/**
	 * Runs after every test so the opt-out switched on by the analytics test does not carry over
	 * to the next one.
	 */
	@After
	public void analyticsBackOn() {
		GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setAppOptOut(false);
	}

	@Test
	public void returningFromARaceTriesTheInterstitialAndToastsWhenNoneIsLoaded() {
		GameDriver g = GameDriver.newGame();
		com.cylazo.loonyrun.ai.RaceScene race = PlayHelp.raceWith(g, "p_zed");
		// One race has finished, so the count is odd and an interstitial is due when the menu
		// comes back.
		assertEquals(1, GameSettings.getInstance().getPlayCount());
		int calls = Appodeal.callsForTest().size();
		// Key code 4 is the back key, sent without a KeyEvent. The extra frame is drawn before
		// YesButton is searched for in the frame text.
		g.activity.onKeyDown(4, null);
		g.frame();
		PlayHelp.tap(g, "YesButton");
		g.waitSeconds(2);
		assertTrue(com.cylazo.loonyrun.resources.SceneManager.getInstance().getCurrentScene() instanceof com.cylazo.loonyrun.ai.MainMenuScene);
		// Only the loaded check was made; with nothing loaded no show call follows, and the
		// remove-ads toast is shown instead.
		assertEquals(List.of("isLoaded 255"), Appodeal.callsForTest().subList(calls, Appodeal.callsForTest().size()));
		assertEquals(g.activity.getString(R.string.remove_ads_toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void premiumStopsTheWaitingRoomBannerAndTheInterstitial() {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		GameSettings.getInstance().setPremium(true);
		// Premium is set and the count made odd, so a player without premium would be due an ad on
		// the way back.
		GameSettings.getInstance().incrementPlayCount();
		int banner = AdBanner.callsForTest().size();
		int calls = Appodeal.callsForTest().size();
		PlayHelp.tap(g, "PlayButton");
		g.waitSeconds(2);
		// A premium player gets only the hide call; no show is recorded.
		assertEquals(List.of("hide"), AdBanner.callsForTest().subList(banner, AdBanner.callsForTest().size()));
		PlayHelp.tapInScene(g, "WaitRoomExitButton");
		g.waitSeconds(2);
		assertTrue(com.cylazo.loonyrun.resources.SceneManager.getInstance().getCurrentScene() instanceof com.cylazo.loonyrun.ai.MainMenuScene);
		// Not even the loaded check runs, and no remove-ads toast appears.
		assertEquals(calls, Appodeal.callsForTest().size());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void theWaitingRoomShowsTheBannerToAPlayerWhoIsNotPremium() {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		int banner = AdBanner.callsForTest().size();
		PlayHelp.tap(g, "PlayButton");
		g.waitSeconds(2);
		assertTrue(AdBanner.callsForTest().get(banner).startsWith("show "));
	}

	/** AdDisplayTask: no ad after an even count or a repeat of the count; a missed ad is owed. */
	@Test
	public void theInterstitialRuleFollowsThePlayCount() {
		GameDriver g = GameDriver.newGame();
		int calls = Appodeal.callsForTest().size();
		new AdDisplayTask(g.activity).run();
		assertNull("count 0: nothing", ShadowToast.getLatestToast());
		GameSettings.getInstance().incrementPlayCount();
		new AdDisplayTask(g.activity).run();
		assertEquals("count 1: an ad is due", List.of("isLoaded 255"), Appodeal.callsForTest().subList(calls, Appodeal.callsForTest().size()));
		// A due ad that is not loaded sets adOwed, and the toast is shown in its place.
		assertTrue("none was loaded: owed", g.activity.adOwed);
		assertEquals(1, ShadowToast.shownToastCount());
		GameSettings.getInstance().incrementPlayCount();
		new AdDisplayTask(g.activity).run();
		// The count is even, but the owed ad forces a second loaded check, which again finds
		// nothing.
		assertEquals("count 2 but owed: tried again", 2, Appodeal.callsForTest().subList(calls, Appodeal.callsForTest().size()).size());
		g.activity.adOwed = false;
		new AdDisplayTask(g.activity).run();
		assertEquals("count 2, none owed: toast only", 2, Appodeal.callsForTest().subList(calls, Appodeal.callsForTest().size()).size());
		// Toasts so far: one at count 1, one at the owed retry and one now, making three.
		assertEquals(3, ShadowToast.shownToastCount());
		GameSettings.getInstance().incrementPlayCount();
		// Count 3 is odd, but lastAdPlayCount equal to it marks the ad as already shown for this
		// count.
		g.activity.lastAdPlayCount = 3;
		new AdDisplayTask(g.activity).run();
		assertEquals("count 3 already shown: toast only", 2, Appodeal.callsForTest().subList(calls, Appodeal.callsForTest().size()).size());
		assertEquals(4, ShadowToast.shownToastCount());
	}

	@Test
	public void screensAndEventsAreSentUntilThePlayerOptsOut() {
		GameDriver g = GameDriver.newGame();
		int hits = Tracker.hitsForTest().size();
		g.waitSeconds(15);
		PlayHelp.tap(g, "BuyCoinsButton");
		List<Map<String, String>> sent = Tracker.hitsForTest().subList(hits, Tracker.hitsForTest().size());
		// In the Measurement Protocol, &t is the hit type and &cd the screen name: the menu's
		// screen view went out during the wait.
		assertTrue(sent.toString(), sent.stream().anyMatch(h -> "screenview".equals(h.get("&t")) && "Main_Menu".equals(h.get("&cd"))));
		// &ea is the event action, and the tap's event is the newest hit.
		assertEquals("Boton_Buy_Monedas", sent.get(sent.size() - 1).get("&ea"));
		PlayHelp.tap(g, "CloseShopButton");
		PlayHelp.tap(g, "MenuButton");
		PlayHelp.tap(g, "ShowPanelAltButton");
		PlayHelp.tap(g, "AnalyticsOptOutButton");
		hits = Tracker.hitsForTest().size();
		PlayHelp.tap(g, "BuyCoinsButton");
		// After opting out, the same tap adds no hit at all.
		assertEquals(hits, Tracker.hitsForTest().size());
		assertFalse(GameSettings.getInstance().isAnalytics());
	}

	/**
	 * The legacy mediation adapter (com.google.a.a.c) loads the custom event its server parameters
	 * name; this one hands the request to the Appodeal adapter (com.google.a.a.b), whose stand-in
	 * never fills.
	 */
	@Test
	public void anInterstitialRequestForwardedToAppodealReportsNoFill() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> heard = new ArrayList<>();
		com.google.a.a.k listener = new com.google.a.a.k() {
			@Override public void onReceivedAd(com.google.a.a.j adapter) { heard.add("received"); }
			@Override public void onFailedToReceiveAd(com.google.a.a.j adapter, com.google.a.b_2 error) { heard.add("failed " + error); }
			@Override public void onPresentScreen(com.google.a.a.j adapter) { heard.add("present"); }
			@Override public void onDismissScreen(com.google.a.a.j adapter) { heard.add("dismiss"); }
			@Override public void onLeaveApplication(com.google.a.a.j adapter) { heard.add("leave"); }
		};
		com.google.a.a.c.j params = new com.google.a.a.c.j();
		params.a = "appodeal";
		// Class.forName accepts the binary name with $ for a nested class.
		params.b = "com.cylazo.loonyrun.AdsAnalyticsTest$AppodealEvent";
		params.c = "app-key";
		// The event is created and asked for its ad during this call, so its key is already
		// recorded on the next line.
		new com.google.a.a.c.b_2().a(listener, activity, params, null, null);
		assertEquals(List.of("app-key"), AppodealEvent.keys);
		// Nothing arrives within 3.9 s of main-looper time; by 4.1 s the single NO_FILL has come
		// through.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertTrue(heard.isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(List.of("failed NO_FILL"), heard);
		// A class that cannot be found fails at once with INTERNAL_ERROR, with no looper time
		// needed.
		params.b = "com.example.NoSuchEvent";
		new com.google.a.a.c.b_2().a(listener, activity, params, null, null);
		assertEquals(List.of("failed NO_FILL", "failed INTERNAL_ERROR"), heard);
	}

	/** A legacy custom interstitial event that asks the Appodeal adapter for the ad. */
	public static class AppodealEvent implements com.google.a.a.c.g {
		static final List<String> keys = new ArrayList<>();
		private final com.google.a.a.b.a_2 appodeal = new com.google.a.a.b.a_2();

		/**
		 * Maps the Appodeal listener onto h the same way d reads h: a is failure, b received, c
		 * present, d dismiss and e leave.
		 */
		@Override
		public void a(final com.google.a.a.c.h listener, Activity activity, String label, String serverParameter,
				com.google.a.a.f request, Object extra) {
			keys.add(serverParameter);
			appodeal.requestInterstitialAd(activity, new CustomEventInterstitialListener() {
				@Override public void onAdLoaded() { listener.b(); }
				@Override public void onAdFailedToLoad(int errorCode) { listener.a(); }
				@Override public void onAdOpened() { listener.c(); }
				@Override public void onAdClosed() { listener.d(); }
				@Override public void onAdLeftApplication() { listener.e(); }
			}, serverParameter, null, null);
		}

		/**
		 * b() goes straight to showInterstitial; the other method, a(), is empty.
		 */
		@Override
		public void b() { appodeal.showInterstitial(); }

		@Override
		public void a() { }
	}
}
