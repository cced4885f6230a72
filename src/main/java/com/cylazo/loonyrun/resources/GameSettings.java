/*
 * Single shared holder for player settings and session state. rpsBet, nickTag, premium, sound,
 * music, analytics, missionDay, finishedRaces and migrated are backed by the "WACKYRUN" shared
 * preferences. Score, profile, rank, currency save, pending intent and message, the mission and
 * retry flags, playCount and dirty live only in memory. loadPreferences creates the editor, so it
 * must run before any setter or increment that writes through editor, or that call will find
 * editor null. Each writing method commits right away.
 */
package com.cylazo.loonyrun.resources;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cylazo.loonyrun.Character;
import com.cylazo.loonyrun.CurrencySave;
import com.cylazo.loonyrun.RankSave;

public class GameSettings {

	private static final String PREFS_NAME = "WACKYRUN";
	/**
	 * In memory only; set through setDirty and reset to false by loadPreferences.
	 */
	private boolean dirty;
	private static final String KEY_RPS_BET = "ropapuesta";
	private static final String KEY_NICK_TAG = "nicktag";
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	private boolean premium;
	private boolean sound;
	private String rpsBet = "";
	private String nickTag = "";
	private boolean missionActive = false;
	private boolean retryPending = false;
	private String missionDay = "0";
	private Character playerProfile;
	private RankSave rankSave;
	private CurrencySave playerConfig;
	private int score = 0;
	private Intent pendingIntent;
	private String pendingMessage;
	private static final String KEY_PREMIUM = "premium";
	private static final String KEY_MISSION_DAY = "misionday";
	private static final String KEY_SOUND = "sound";
	private static final String KEY_MUSIC = "music";
	private static final String KEY_FINISHED_RACES = "finishedraces";
	private boolean music;
	private int finishedRaces;
	/**
	 * Not persisted; loadPreferences resets it to 0, so it counts plays since the last load.
	 */
	private int playCount;
	private static final String KEY_ANALYTICS = "analytics";
	private boolean analytics;
	private static final String KEY_MIGRATE = "migrar";
	private boolean migrated;
	/**
	 * Created eagerly when the class loads; the private constructor leaves every preference-backed
	 * field at its default until loadPreferences runs.
	 */
	private static GameSettings instance = new GameSettings();

	private GameSettings() {
	}

	/**
	 * Método para saber si se ha migrado.
	 * 
	 * @return boolean True si ya se migró. False si todavía se espera
	 *         migrarlo.
	 */
	public boolean isMigrated() {
		return migrated;
	}

	/**
	 * Método para configurar si se ha migrado o no.
	 * 
	 * @param migrated True si se ha migrado. False si todavía se espera
	 *        migrarlo.
	 */
	public void setMigrated(boolean migrated) {
		this.migrated = migrated;
		editor.putBoolean(KEY_MIGRATE, this.migrated);
		// commit() writes synchronously on the calling thread, so each persisting setter blocks
		// until the write is done.
		editor.commit();
	}

	public static GameSettings getInstance() {
		return instance;
	}

	/**
	 * Set the saved rank (Elo)
	 * 
	 * @param rankSave
	 *            the saved rank (Elo)
	 */
	public void setRankSave(RankSave rankSave) {
		this.rankSave = rankSave;
	}

	/**
	 * @return the saved rank (Elo)
	 */
	public RankSave getRankSave() {
		return rankSave;
	}

	/**
	 * Set the player configuration
	 * 
	 * @param twg
	 *            the player configuration
	 */
	public void setPlayerConfig(CurrencySave twg) {
		playerConfig = twg;
	}

	/**
	 * @return the player configuration
	 */
	public CurrencySave getPlayerConfig() {
		return playerConfig;
	}

	public void setRpsBet(String ropapuesta) {
		this.rpsBet = ropapuesta;
		editor.putString(KEY_RPS_BET, this.rpsBet);
		editor.commit();
	}

	public String getRpsBet() {
		return this.rpsBet;
	}

	public Character getPlayerProfile() {
		return playerProfile;
	}

	public void setPlayerProfile(Character playerProfile) {
		this.playerProfile = playerProfile;
	}

	public void setMissionActive(boolean activa) {
		org.andengine.f.e.a_2.c("Testing", "Set misión activa? " + activa);
		this.missionActive = activa;
	}

	public boolean isMissionActive() {
		return this.missionActive;
	}

	/**
	 * @return the retryPending
	 */
	public boolean isRetryPending() {
		return retryPending;
	}

	/**
	 * @param retryPending
	 *            the retryPending to set
	 */
	public void setRetryPending(boolean retryPending) {
		this.retryPending = retryPending;
	}

	public void setMissionDay(String missionDayYear) {
		this.missionDay = missionDayYear;
		editor.putString(KEY_MISSION_DAY, this.missionDay);
		editor.commit();
	}

	public String getMissionDay() {
		return missionDay;
	}

	public String getNickTag() {
		return nickTag;
	}

	public void setNickTag(String nicktag) {
		this.nickTag = nicktag;
		editor.putString(KEY_NICK_TAG, this.nickTag);
		editor.commit();
	}

	public int getScore() {
		return score;
	}

	public void setScore(int i) {
		score = i;
	}

	public void addScore(int i) {
		score = score + i;
	}

	public void incrementScore() {
		score = score + 1;
	}

	public Intent getPendingIntent() {
		return pendingIntent;
	}

	public void setPendingIntent(Intent pendingIntent) {
		this.pendingIntent = pendingIntent;
	}

	public void setPendingMessage(String pendingMessage) {
		this.pendingMessage = pendingMessage;
	}

	public String getPendingMessage() {
		return pendingMessage;
	}

	/**
	 * Activa o desactiva el modo premium
	 */
	public void setPremium(boolean b) {
		this.premium = b;
		editor.putBoolean(KEY_PREMIUM, this.premium);
		editor.commit();
	}

	public boolean isPremium() {
		return this.premium;
	}

	/**
	 * The sound, music, analytics, playCount and finished-race accessors lock on the instance; the
	 * other accessors do not.
	 */
	public synchronized boolean isSound() {
		return sound;
	}

	public synchronized void setSound(boolean b) {
		this.sound = b;
		editor.putBoolean(KEY_SOUND, this.sound);
		editor.commit();
	}

	public synchronized boolean isAnalytics() {
		return analytics;
	}

	public synchronized void setAnalytics(boolean b) {
		this.analytics = b;
		editor.putBoolean(KEY_ANALYTICS, this.analytics);
		editor.commit();
	}

	public synchronized boolean isMusic() {
		return music;
	}

	public synchronized void setMusic(boolean b) {
		this.music = b;
		editor.putBoolean(KEY_MUSIC, this.music);
		editor.commit();
	}

	public synchronized void incrementPlayCount() {
		playCount++;
	}

	public synchronized int getPlayCount() {
		return playCount;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;

	}

	public boolean isDirty() {
		return this.dirty;
	}

	public void incrementFinishedRaces() {
		// Increments and stores in one step: a stored 4 becomes 5, and 5 is committed.
		this.finishedRaces++;
		editor.putInt(KEY_FINISHED_RACES, this.finishedRaces);
		editor.commit();
	}

	public synchronized int getFinishedRaces() {
		return this.finishedRaces;
	}

	public void loadPreferences(Activity act) {
		// Mode 0 is Context.MODE_PRIVATE.
		prefs = act.getSharedPreferences(PREFS_NAME, 0);
		// The editor must exist before the setter calls below, which write the loaded values back
		// through it.
		editor = prefs.edit();

		// Cargamos todo...
		setRpsBet(prefs.getString(KEY_RPS_BET, "0 "));
		setNickTag(prefs.getString(KEY_NICK_TAG, ""));
		setPremium(prefs.getBoolean(KEY_PREMIUM, false));
		// From here values are assigned directly without writing back; the three setters above
		// each commit the value they just read.
		sound = prefs.getBoolean(KEY_SOUND, true);
		music = prefs.getBoolean(KEY_MUSIC, true);
		missionDay = prefs.getString(KEY_MISSION_DAY, "0");
		finishedRaces = prefs.getInt(KEY_FINISHED_RACES, 0);
		analytics = prefs.getBoolean(KEY_ANALYTICS, true);
		// Session counters restart on every load and are never read from preferences.
		playCount = 0;
		dirty = false;
		// An install that never stored this key ("migrar") still has its slots to migrate.
		migrated = prefs.getBoolean(KEY_MIGRATE, true);
	}
}
