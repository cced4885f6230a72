/*
 * Keeps one GoogleApiClient per process for Games, App State and the Drive app folder, and reports
 * connection outcomes to a SignInListener. onConnected records any invitation ID found in the
 * connection hint. onConnectionFailed starts a resolution at most once until
 * beginUserInitiatedSignIn asks again. Snapshot conflicts are settled by keeping the newer copy,
 * with up to MAX_ATTEMPTS passes. migrateAllSlots shows a progress dialog through
 * ShowProgressRunnable, starts one MigrateSlotTask for each of slots 0 to 3, and
 * onMigrationFinished closes the dialog after the fourth task reports back.
 */
package com.cylazo.loonyrun.resources;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.Snapshots;
import com.cylazo.loonyrun.R;

public class GooglePlayManager implements ConnectionCallbacks, OnConnectionFailedListener {

	private static GooglePlayManager instance = null;
	private static final String LOG_TAG = "Testing";

	/**
	 * Request code handed to the resolution call, so the result returned to the activity can be
	 * matched to sign-in.
	 */
	private static final int RC_SIGN_IN = 9001;
	/**
	 * Caps resolveSnapshot's passes; with 3, a conflict is resolved at most three times before the
	 * method gives up.
	 */
	private static final int MAX_ATTEMPTS = 3;

	GoogleApiClient client;
	ProgressDialog progressDialog;
	Activity activity;
	private SignInListener listener;
	private String invitationId;
	/**
	 * Counts finished migration tasks, failures included, because onMigrated always reports.
	 */
	private int finishedCount = 0;
	private boolean resolving = false;
	private boolean signInRequested = false;
	/**
	 * Starts true, so the first failure after construction may resolve without the user asking.
	 */
	private boolean resolutionAllowed = true;

	public static GooglePlayManager getInstance(Activity activity) {
		return getInstance(activity, null);
	}

	/**
	 * Only the first caller's activity is kept. A listener replaces the previous one; null keeps it.
	 */
	public static GooglePlayManager getInstance(Activity activity, SignInListener listener) {
		if (instance == null) {
			instance = new GooglePlayManager(activity);
		}
		
		if (listener != null) instance.listener = listener;
		return instance;
	}

	private GooglePlayManager(Activity activity) {
		this.activity = activity;
		// Games, App State and the Drive app-folder scope are all requested on one client.
		// Snapshot and AppState calls elsewhere in this package depend on this client.
		client = new GoogleApiClient.Builder(activity)
			.addConnectionCallbacks(this)
			.addOnConnectionFailedListener(this)

			.addApi(Games.API)
			.addScope(Games.SCOPE_GAMES)

			// App State
			.addApi(AppStateManager.API)
			.addScope(AppStateManager.SCOPE_APP_STATE)

			// Drive Folder
			.addScope(Drive.SCOPE_APPFOLDER)

			.build();
	}

	public GoogleApiClient getClient() {
		return client;
	}

	public void connect() {
		this.client.connect();
	}

	public void reconnect() {
		this.client.reconnect();
	}

	public void disconnect() {
		// Disconnects only while connected; otherwise the call is a no-op.
		if (client != null && client.isConnected()) {
			this.client.disconnect();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// The hint may be null. An invitation is read only when the hint carries one under the
		// "invitation" key.
		if (connectionHint != null) {
			Invitation invitation = connectionHint.getParcelable("invitation");

			if (invitation != null) {
				invitationId = invitation.getInvitationId();
			}
		}

		// The listener is notified after the invitation ID is stored, so the listener can already
		// read it.
		if (listener != null) listener.onSignInSucceeded();
	}

	@Override
	public void onConnectionSuspended(int cause) {
		org.andengine.f.e.a_2.c(LOG_TAG,"onConnectionSuspended: " + cause);
		// Reconnects straight away on any suspension cause.
		client.connect(); // Retry
	}

	public String getInvitationId(){
		return invitationId;
	}

	public void clearInvitation(){
		invitationId = null;
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// The listener hears of every failure, including those that will be resolved.
		if (listener != null) listener.onSignInFailed();

		org.andengine.f.e.a_2.c(LOG_TAG, "onConnectionFailed");
		// Automatic resolution is tried once per instance; after that, only
		// beginUserInitiatedSignIn re-enables it, and it also ends an earlier resolution. While
		// resolving is true, later failures are only logged.
		if (resolving){
			org.andengine.f.e.a_2.c(LOG_TAG, "onConnectionFailed: already resolving");
		} else if (signInRequested || resolutionAllowed) {
			signInRequested = false;
			resolutionAllowed = false;
			org.andengine.f.e.a_2.c(LOG_TAG, "onConnectionFailed: begin resolution.");
			// resolving takes the boolean returned by the resolution call, so while it is true,
			// repeated failures are only logged.
			resolving = com.google.b.a.a.b_2.a(activity, client, connectionResult, RC_SIGN_IN, "signin error");
		}
	}

	public void beginUserInitiatedSignIn(){
		org.andengine.f.e.a_2.c(LOG_TAG, "beginUserInitiatedSignIn");
		// Makes the next connection failure eligible for resolution, even after the single
		// automatic attempt has been used.
		signInRequested  = true;
		resolving = false;
		client.connect();
	}

	private void migrateSlot(final int eliminarSlot){
		// Datos que se asignaran al nuevo snapshot
		final String snapshotName = this.snapshotTitle(eliminarSlot);
		// For slot 2 this gives the name "Snapshot-2" and the description "Saved game #2"; the
		// launcher icon is the cover image.
		final String description = "Saved game #" + eliminarSlot;
		final Bitmap coverImage = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ic_launcher);

		// Creamos una tarea para migrar y la ejecutamos
		new MigrateSlotTask(this, eliminarSlot, snapshotName, coverImage, description).execute();
	}

	protected void onMigrationFinished() {
		// Expects four calls, one from each MigrateSlotTask. The dialog closes and the menu is
		// told about the sign-in only when the count reaches four.
		finishedCount++;

		// Se migran cuatro slots en total
		if (finishedCount >= 4) {
			hideProgress();
			GameSettings.getInstance().setMigrated(false);
			SceneManager.getInstance().notifyMenuSignedIn();
		}
	}

	/**
	 * Blocks on await, so it has to run off the main thread, as the AsyncTask callers do. OK and
	 * CONTENTS_UNAVAILABLE return the opened snapshot; any other non-conflict status returns null.
	 */
	public Snapshot resolveSnapshot(Snapshots.OpenSnapshotResult result, int counter) {
		Snapshot snapshot = null;
		// counter counts passes: the first call goes from 0 to 1, the recursive calls from 1 to 2
		// and 2 to 3. A conflict on the pass where counter is 3 is resolved but not retried, so
		// the method logs and returns null.
		counter++;

		// Check the result of the open operation
		int status = result.getStatus().getStatusCode();
		Log.i(LOG_TAG, "Save Result status: " + status);

		if (status == GamesStatusCodes.STATUS_OK) {
			snapshot = result.getSnapshot();
		} else if (status == GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE) {
			snapshot = result.getSnapshot();
		} else if (status == GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT) {
			// Base en el ultimo modificado
			Snapshot snapA = result.getSnapshot();
			Snapshot snapB = result.getConflictingSnapshot();
			// The copy with the later modification timestamp wins; on a tie the opened snapshot
			// (snapA) is kept.
			Snapshot chosen = snapA.getMetadata().getLastModifiedTimestamp() >= snapB.getMetadata().getLastModifiedTimestamp() ? snapA : snapB;

			// Resolve between the two saved games using the chosen snapshot.
			Snapshots.OpenSnapshotResult resolvedResult = Games.Snapshots.resolveConflict(client, result.getConflictId(), chosen).await();

			// Reintentar con el resultado
			if (counter < MAX_ATTEMPTS) {
				snapshot = resolveSnapshot(resolvedResult, counter);
			} else {
				org.andengine.f.e.a_2.g(LOG_TAG, "Could not resolve snapshot conflicts");
			}
		}

		return snapshot;
	}

	public void updateSavedGame(final String snapshotName, final byte[] data) {
		new UpdateSavedGameTask(this, snapshotName, data).execute();
	}

	private String snapshotTitle(int slot){
		return "Snapshot-" + String.valueOf(slot);
	}

	private void showProgress(String message) {
		// The dialog is created and shown on the UI thread through runOnUiThread.
		activity.runOnUiThread(new ShowProgressRunnable(this, message));
	}

	private void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	public void migrateAllSlots() {
		// The four tasks run independently. The progress dialog is closed only when the fourth of
		// them reports back, whichever order they finish in.
		showProgress(activity.getString(R.string.updating));
		migrateSlot(0);
		migrateSlot(1);
		migrateSlot(2);
		migrateSlot(3);
	}

}
