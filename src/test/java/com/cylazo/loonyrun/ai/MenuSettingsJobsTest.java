/*
 * Checks the settings panel, help, server version check, back key and first-run nickname dialog by
 * tapping the rendered menu. It then reads back what Robolectric records: started intents, alert
 * dialogs, toasts and the WACKYRUN shared preferences. Each test builds a new game through
 * MenuJobsTest.toMenu, which replaces the static game kept there. Preferences outlive the games
 * started within one test, which the toggle tests rely on to see a setting survive a restart.
 */
package com.cylazo.loonyrun.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.GameDriver;
import com.cylazo.loonyrun.HelpActivity;
import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.resources.ResourcesManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Main-menu jobs of the settings panel, the help, the version check, the back key and the
 * first-run nickname, each run from the start with taps at the coordinates the frame shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuSettingsJobsTest {

	private static GameDriver menu() {
		// A fresh game stepped until the main menu is current.
		return MenuJobsTest.toMenu(GameDriver.newGame());
	}

	/** The menu with the settings panel open (the Settings button of the top bar). */
	private static GameDriver settings() {
		GameDriver g = menu();
		// 600,459 is the Settings button; the reset-progress button is how the open panel is
		// recognised.
		g.tap(600, 459);
		g.waitSeconds(0.5f);
		assertTrue(g.show(), g.show().contains("ResetProgressButton"));
		return g;
	}

	private static SharedPreferences prefs(GameDriver g) {
		return g.activity.getSharedPreferences("WACKYRUN", 0);
	}

	private static Intent nextStarted(GameDriver g) {
		// Robolectric hands out started intents oldest first and removes each one it returns.
		Intent i = shadowOf(g.activity).getNextStartedActivity();
		assertNotNull("no activity started", i);
		return i;
	}

	private static void clearStarted(GameDriver g) {
		// Drains every intent recorded so far, including those from start-up, so nextStarted then
		// sees only what the tap under test starts.
		while (shadowOf(g.activity).getNextStartedActivity() != null) { }
	}

	@Test
	public void settingsPanelOpensShowsTheCreditsAndCloses() {
		GameDriver g = settings();
		g.tap(400, 286); // Credits
		g.waitSeconds(0.5f);
		assertTrue(g.show(), g.show().contains("HidePanelButton"));
		g.tap(520, 310); // the credits' close button
		g.waitSeconds(0.5f);
		assertFalse(g.show(), g.show().contains("HidePanelButton"));
		g.tap(484, 447); // the panel's close button
		g.waitSeconds(0.5f);
		// The panel's close button hides the whole panel, which takes the reset button out of the
		// frame.
		assertFalse(g.show(), g.show().contains("ResetProgressButton"));
	}

	// Each toggle is switched off, found still off by the next start of the game (the preferences
	// are kept with the app), and switched on again.

	@Test
	public void musicToggleIsKeptInPreferences() {
		GameDriver g = settings();
		// The preference is checked right after the tap, with no further frames stepped.
		g.tap(360, 396);
		assertFalse(prefs(g).getBoolean("music", true));
		// A new game started here reads the preference back; frame 1 of music.png is the off state
		// and frame 0 the on state.
		g = settings();
		assertTrue(g.show(), g.show().contains("SoundToggleButton music.png#1"));
		g.tap(360, 396);
		assertTrue(prefs(g).getBoolean("music", false));
		assertTrue(g.show(), g.show().contains("SoundToggleButton music.png#0"));
	}

	@Test
	public void soundToggleIsKeptInPreferencesAndSilencesTheSounds() {
		GameDriver g = settings();
		g.tap(440, 396);
		assertFalse(prefs(g).getBoolean("sound", true));
		// Turning sound off sets each sound's volume to 0, checked on several ResourcesManager
		// sounds.
		assertEquals(0f, ResourcesManager.getInstance().yesSound.getVolume(), 0f);
		assertEquals(0f, ResourcesManager.getInstance().dressSound.getVolume(), 0f);
		assertEquals(0f, ResourcesManager.getInstance().roomCompleteSound.getVolume(), 0f);
		g = settings();
		// After the restart the sound.png toggle shows frame 1 and the volumes are still 0, so the
		// saved setting is applied on start.
		assertTrue(g.show(), g.show().contains("MusicToggleButton sound.png#1"));
		assertEquals(0f, ResourcesManager.getInstance().yesSound.getVolume(), 0f);
		assertEquals(0f, ResourcesManager.getInstance().jumpSound.getVolume(), 0f);
		g.tap(440, 396);
		assertTrue(prefs(g).getBoolean("sound", false));
		// Switching sound back on restores full volume, 1.
		assertEquals(1f, ResourcesManager.getInstance().yesSound.getVolume(), 0f);
		assertEquals(1f, ResourcesManager.getInstance().jumpSound.getVolume(), 0f);
	}

	@Test
	public void analyticsToggleIsKeptInPreferencesAndOptsOut() {
		GameDriver g = settings();
		g.tap(400, 64); // Analytics
		g.waitSeconds(0.5f);
		// The tick inside the analytics panel toggles opt-out; unticking stores false and opts the
		// app out of Google Analytics.
		g.tap(280, 265); // the tick
		assertFalse(prefs(g).getBoolean("analytics", true));
		assertTrue(Aplicacion.getGoogleAnalytics().getAppOptOut());
		g = settings();
		g.tap(400, 64);
		g.waitSeconds(0.5f);
		// On the next start the tick shows frame 1, the opted-out state read back from
		// preferences.
		assertTrue(g.show(), g.show().contains("AnalyticsOptOutButton tick.png#1"));
		g.tap(280, 265);
		assertTrue(prefs(g).getBoolean("analytics", false));
		assertFalse(Aplicacion.getGoogleAnalytics().getAppOptOut());
		g.tap(520, 335); // close the analytics panel
		g.waitSeconds(0.5f);
		assertFalse(g.show(), g.show().contains("AnalyticsOptOutButton"));
	}

	@Test
	public void achievementsButtonOpensTheAchievementsScreen() {
		GameDriver g = settings();
		clearStarted(g);
		g.tap(400, 341);
		// The achievements screen is started for a result, so it is taken from Robolectric's
		// for-result queue, not the plain queue that nextStarted reads.
		org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(g.activity).getNextStartedActivityForResult();
		assertNotNull(r);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", r.intent.getAction());
		assertEquals(46014, r.requestCode);
	}

	@Test
	public void contactAsksThenOpensAnEmailToSupport() {
		GameDriver g = settings();
		clearStarted(g);
		g.tap(400, 231);
		// Contact first shows a confirmation AlertDialog, and only its positive button leads to
		// the mail.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The chooser is only found in the queue after one further frame.
		g.frame();
		Intent chooser = nextStarted(g);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; recipient and subject are read
		// from that inner intent.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("contact@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Loony Run Support Request: v1.5.2x"));
	}

	@Test
	public void rateOpensTheGamesStorePage() {
		GameDriver g = settings();
		clearStarted(g);
		g.tap(400, 176);
		Intent i = nextStarted(g);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// Rate opens a store view intent for the game's own package id.
		assertEquals("market://details?id=com.cylazo.loonyrun", i.getDataString());
	}

	@Test
	public void shareOffersTheShareMessage() {
		GameDriver g = settings();
		clearStarted(g);
		g.tap(400, 120);
		// As with contact, the share chooser is read after one frame; its subject and text come
		// from the app's string resources.
		g.frame();
		Intent chooser = nextStarted(g);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(g.activity.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(g.activity.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void helpButtonOpensTheHelpScreen() {
		GameDriver g = menu();
		clearStarted(g);
		// 733,459 is the help button in the top bar; it starts HelpActivity directly, not through
		// a chooser.
		g.tap(733, 459);
		Intent i = nextStarted(g);
		assertEquals(HelpActivity.class.getName(), i.getComponent().getClassName());
		// Builds the started HelpActivity from that same intent so its first text view can be
		// compared with the help_1 string.
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, i).setup().get();
		assertEquals(g.activity.getString(R.string.help_1), ((TextView) help.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void newerServerVersionShowsTheUpdateDialogWhoseOkOpensTheStore() throws Exception {
		// The version the server reports is read from a rungameversion file under the loonyrun.web
		// folder; 1.6 is written as a version newer than the app's.
		File version = new File(System.getProperty("loonyrun.web", "target/web"), "rungameversion");
		version.getParentFile().mkdirs();
		Files.write(version.toPath(), "1.6".getBytes(StandardCharsets.UTF_8));
		try {
			GameDriver g = menu();
			// The incompatible-version text is in the frame as soon as the menu is current.
			assertTrue(g.show(), g.show().contains(g.activity.getString(R.string.incompatible)));
			clearStarted(g);
			g.tap(400, 173); // OK
			g.waitSeconds(0.5f);
			// Its OK button opens the same store page as Rate and removes the dialog from the
			// frame.
			assertEquals("market://details?id=com.cylazo.loonyrun", nextStarted(g).getDataString());
			assertFalse(g.show(), g.show().contains(g.activity.getString(R.string.incompatible)));
		} finally {
			// Removed in finally so the version written here does not reach later tests.
			Files.delete(version.toPath());
		}
	}

	@Test
	public void anUnreadableServerVersionShowsNoDialog() throws Exception {
		File version = new File(System.getProperty("loonyrun.web", "target/web"), "rungameversion");
		version.getParentFile().mkdirs();
		// An error page in place of the version.
		Files.write(version.toPath(), "<html>".getBytes(StandardCharsets.UTF_8));
		try {
			GameDriver g = menu();
			// A reply that does not read as a version leaves the menu without the dialog.
			assertFalse(g.show(), g.show().contains(g.activity.getString(R.string.incompatible)));
		} finally {
			Files.delete(version.toPath());
		}
	}

	@Test
	public void backKeyAsksToLeaveAndNoKeepsTheGame() {
		GameDriver g = menu();
		// The back key is delivered straight to the activity's onKeyDown with a down event.
		g.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		g.waitSeconds(0.5f);
		assertTrue(g.show(), g.show().contains("ConfirmDialog @400,240"));
		assertTrue(g.show(), g.show().contains(g.activity.getString(R.string.leave_game)));
		g.tap(320, 209); // No
		g.waitSeconds(0.5f);
		// No moves the dialog to -1000,-1000 instead of removing it, and the activity keeps
		// running on the menu.
		assertTrue(g.show(), g.show().contains("ConfirmDialog @-1000,-1000"));
		assertFalse(g.activity.isFinishing());
		assertTrue(g.engine().getScene() instanceof MainMenuScene);
	}

	@Test
	public void firstRunNicknameRefusesFewerThanThreeLetters() {
		GameDriver g = menu();
		// A fresh game shows the nickname dialog as soon as the menu is current.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(g.activity.getString(R.string.your_nick), shadowOf(d).getTitle().toString());
		((EditText) shadowOf(d).getView()).setText("ab");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		g.frame();
		assertEquals(g.activity.getString(R.string.your_nick_must), ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs(g).getString("nicktag", ""));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(again != d && again.isShowing());

		((EditText) shadowOf(again).getView()).setText("Bob");
		// Three letters are accepted and stored under nicktag.
		again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		g.frame();
		assertEquals("Bob", prefs(g).getString("nicktag", null));
	}
}
