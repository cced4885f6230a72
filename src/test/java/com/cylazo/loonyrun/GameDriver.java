/*
 * Builds GameActivity through its full start-up, then moves the game by hand. frame() advances the
 * engine by 1/30 s and the main looper by 33 ms, and touch, tap and the script commands each end
 * with a frame. show() returns the engine's text for the current frame, and overAndroid() returns
 * what Android shows on top. newGame() wipes the static state an earlier test left before it
 * builds a driver; the plain constructor keeps that state.
 */
package com.cylazo.loonyrun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import standin.web.LocalWebServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts GameActivity through Robolectric as Android does and drives its engine frame by frame at
 * the game's 30 fps, following a small script (see README).
 */
public class GameDriver {
	/**
	 * Engine and looper drift slightly: 30 frames give the engine 1.0 s but the looper 990 ms.
	 */
	public static final float FRAME = 1f / 30f;

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	/**
	 * Static, so the first driver starts one server and every later driver in the JVM reuses it.
	 */
	private static LocalWebServer web;

	public GameDriver() {
		ShadowLog.stream = System.out;
		try {
			if (web == null) {
				web = new LocalWebServer().start();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// Background steps run one after another, as on AsyncTask's serial executor, but on the
		// thread that starts them, so every run takes the same path.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			// A task that calls execute on the same thread passes the reentrant lock, sees running
			// set and only queues its work. The outer loop then runs that work next instead of
			// nesting it.
			private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
			private boolean running;

			@Override
			public synchronized void execute(Runnable task) {
				queue.add(task);
				if (!running) {
					running = true;
					try {
						while (!queue.isEmpty()) {
							queue.poll().run();
						}
					} finally {
						// Cleared even when a task throws, so the next execute drains whatever is
						// still queued.
						running = false;
					}
				}
			}
		});
		// setup() takes the activity through create, start and resume, as Android does on launch.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * A first run in a fresh process: an empty saved-games folder, and the game's singletons from
	 * an earlier test in this JVM dropped.
	 */
	public static GameDriver newGame() {
		try {
			// The game draws with Math.random (bots, items, maps): each test draws the same numbers.
			Field random = Class.forName("java.lang.Math$RandomNumberGeneratorHolder").getDeclaredField("randomNumberGenerator");
			// The field is private to java.lang, so setAccessible needs that package open to the
			// test code.
			random.setAccessible(true);
			((java.util.Random) random.get(null)).setSeed(1);
			System.setProperty("loonyrun.saves", Files.createTempDirectory("saves").toString());
			// A new activity asks SceneManager for its instance before its engine exists.
			com.cylazo.loonyrun.resources.ResourcesManager.getInstance().engine = null;
			clear(com.cylazo.loonyrun.resources.SceneManager.class, "engine");
			Object scenes = com.cylazo.loonyrun.resources.SceneManager.getInstance();
			// Every cached scene is nulled, so no scene of the previous activity is reused.
			for (String name : new String[] {"splashScene", "menuScene", "gameScene", "loadingScene", "currentScene"}) {
				Field scene = scenes.getClass().getDeclaredField(name);
				scene.setAccessible(true);
				scene.set(scenes, null);
			}
			Field type = scenes.getClass().getDeclaredField("currentSceneType");
			type.setAccessible(true);
			// With the scenes gone, the current type goes back to the splash, as at a real first
			// start.
			type.set(scenes, com.cylazo.loonyrun.resources.SceneType.SCENE_SPLASH);
			clear(com.cylazo.loonyrun.resources.GooglePlayManager.class, "instance");
			clear(Wardrobe.class, "instance");
			clear(CharacterManager.class, "instance");
			clear(Aplicacion.class, "tracker");
			// GameSettings is replaced rather than nulled: a new object comes from its private
			// constructor, so play count, premium and money start from whatever that constructor
			// sets.
			Constructor<?> settings = com.cylazo.loonyrun.resources.GameSettings.class.getDeclaredConstructor();
			settings.setAccessible(true);
			Field instance = com.cylazo.loonyrun.resources.GameSettings.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, settings.newInstance());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return new GameDriver();
	}

	private static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, null);
	}

	public org.andengine.b.a_2 engine() {
		return activity.getEngine();
	}

	/** One frame: the engine's update, then the main thread's due messages. */
	public void frame() {
		// Update first, then the looper, so messages posted during the update are handled in the
		// same frame.
		engine().onUpdate(FRAME);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
		try {
			// The game's own threads (SlotsWaitRunnable polls every 200 ms) run in real time: a
			// tenth of the game's time lets them keep up.
			Thread.sleep(3);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void waitSeconds(float seconds) {
		// Frames are counted by rounding: 2 s is 60 frames, while 0.01 s rounds to none.
		for (int i = 0; i < Math.round(seconds * 30); i++) {
			frame();
		}
	}

	/**
	 * Kept for the script's release command, which lifts the finger where the last touch was.
	 */
	private float lastX, lastY;

	/**
	 * Actions are the MotionEvent codes: 0 down, 1 up, 2 move.
	 */
	public void touch(int action, float x, float y) {
		lastX = x;
		lastY = y;
		engine().onTouch(action, x, y);
		frame();
	}

	public void tap(float x, float y) {
		touch(0, x, y);
		touch(1, x, y);
	}

	public String show() {
		return engine().describeFrame();
	}

	/**
	 * Index of the first toast not yet printed, so each toast is reported once across calls.
	 */
	private int toastsShown;

	/**
	 * What Android puts over the game: the dialog that is showing, then the toasts and the
	 * activities started since the last call. The game's own activities are opened with the
	 * intent, their texts printed, and left again as with the back key.
	 */
	public String overAndroid() {
		StringBuilder out = new StringBuilder();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("dialog: ").append(shadowOf(dialog).getTitle()).append(" / ").append(shadowOf(dialog).getMessage());
			EditText field = field(dialog);
			if (field != null) {
				out.append(" / field \"").append(field.getText()).append('"');
			}
			for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
				Button button = dialog.getButton(which);
				if (button != null && button.getVisibility() == View.VISIBLE) {
					out.append(" [").append(button.getText()).append(']');
				}
			}
			out.append('\n');
		}
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsShown < toasts.size(); toastsShown++) {
			out.append("toast: ").append((String) ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text")).append('\n');
		}
		// Robolectric hands the started activities back newest first.
		ArrayDeque<ShadowActivity.IntentForResult> starts = new ArrayDeque<>();
		// Each call takes one start out of the shadow's list, so every start is reported once.
		// Pushing turns newest-first into oldest-first.
		for (ShadowActivity.IntentForResult s; (s = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
			starts.push(s);
		}
		for (ShadowActivity.IntentForResult started : starts) {
			Intent intent = started.intent;
			out.append("started: ").append(intent.getAction()).append(" data ").append(intent.getData())
					.append(" component ").append(intent.getComponent() == null ? null : intent.getComponent().getShortClassName())
					.append(" request ").append(started.requestCode).append('\n');
			// For a chooser the wrapped intent holds the real request, so its subject, text and
			// email list are printed too.
			if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
				Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
				out.append("  chooser: ").append(inner.getAction()).append(" subject ").append(inner.getStringExtra(Intent.EXTRA_SUBJECT))
						.append(" text ").append(inner.getStringExtra(Intent.EXTRA_TEXT))
						.append(" email ").append(Arrays.toString(inner.getStringArrayExtra(Intent.EXTRA_EMAIL))).append('\n');
			}
			// Only activities of the game's own package are run; store pages, choosers and the
			// like are only listed.
			if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
				try {
					// The steps follow Android's order for a switch and a return. The game pauses,
					// and the new activity is fully up before the game stops. On the way back the
					// other activity pauses before the game restarts, and it is stopped and
					// destroyed after.
					controller.pause();
					ActivityController<? extends Activity> own = Robolectric.buildActivity(
							Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
					controller.stop();
					texts(own.get().getWindow().getDecorView(), out);
					own.pause();
					controller.restart().resume();
					own.stop().destroy();
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		// Empty texts are skipped; buttons are TextViews too, so their labels are printed as well.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	private static EditText field(AlertDialog dialog) {
		View view = shadowOf(dialog).getView();
		// Only a dialog whose whole custom view is an EditText, as NicknameDialog builds it,
		// yields a field; otherwise the result is null.
		return view instanceof EditText ? (EditText) view : null;
	}

	/** Runs a script such as "wait 5; tap 400 50; show", printing each shown frame. */
	public void play(String script) {
		// Commands are split on semicolons and their words on whitespace. A trailing semicolon
		// leaves an empty command, which is ignored.
		for (String command : script.split(";")) {
			String[] w = command.trim().split("\\s+");
			switch (w[0]) {
				case "wait": waitSeconds(Float.parseFloat(w[1])); break;
				case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
				case "press": touch(0, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
				case "move": touch(2, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
				case "release": touch(1, lastX, lastY); break;
				case "back": activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); frame(); break;
				// The home key: the game goes to the background, and comes back.
				case "pause": controller.pause().stop(); frame(); break;
				case "resume": controller.restart().resume(); frame(); break; // restart() runs onRestart, then onStart
				// The text is everything after the word type, with inner spaces kept: "type Big
				// Al" sets "Big Al".
				case "type": field(ShadowAlertDialog.getLatestAlertDialog()).setText(command.trim().substring(4).trim()); break;
				// Any word other than positive presses the negative button.
				case "button": ShadowAlertDialog.getLatestAlertDialog().getButton("positive".equals(w[1])
						? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick(); frame(); break;
				// Also uses up the toasts and started activities, so a later show prints only new
				// ones.
				case "show": System.out.println("---- frame ----\n" + show() + overAndroid()); break;
				case "": break;
				default: throw new IllegalArgumentException("unknown command: " + command);
			}
		}
	}
}
