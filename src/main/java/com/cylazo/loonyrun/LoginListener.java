package com.cylazo.loonyrun;

import android.app.AlertDialog;

import com.google.android.gms.analytics.HitBuilders;
import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.resources.GooglePlayManager;
import com.cylazo.loonyrun.resources.SceneManager;
import com.cylazo.loonyrun.resources.SignInListener;

class LoginListener implements SignInListener {
	final GameActivity activity;
	
	LoginListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSignInSucceeded() {
		org.andengine.f.e.a_2.e("Testing", "Logueados correctamente! en game activity");
		
		// The menu is told of every successful sign-in, whether or not an invitation is pending.
		SceneManager.getInstance().notifyMenuSignedIn();
		
		org.andengine.f.e.a_2.c("Testing", "Comprobamos si venimos de aceptar una invitación externa");
		// An invitation id is sent as an analytics event and stored as the pending message.
		// Without one, only the notice above happens.
		if (activity.googlePlayManager.getInvitationId() != null) {
		    //VENIMOS DE ACCEPTAR UNA INVITACION DESDE FUERA DEL JUEGO
			((Aplicacion)activity.instance.getApplication()).getTracker().send(new HitBuilders.EventBuilder()
		        .setCategory("Acciones")
		        .setAction("Invitacion_Aceptar")
		        .build());
			
		    String inviteId = activity.googlePlayManager.getInvitationId();
		    org.andengine.f.e.a_2.c("Testing", "Y sí la había: " + inviteId);
		    
		    GameSettings.getInstance().setPendingMessage(inviteId);
		    		    
		}
	}
	
	@Override
	public void onSignInFailed() {
		org.andengine.f.e.a_2.e("Testing", "error logueándote. En game activity");
		
		// signInFailures is post-incremented, so the first failure (0) retries silently and every
		// later one shows the dialog. Nothing here resets it.
		if (activity.signInFailures++ < 1) {
        	org.andengine.f.e.a_2.e("Testing", "Reintentamos automáticamente reconectarnos una vez");
        	GooglePlayManager.getInstance(activity.instance).beginUserInitiatedSignIn();
        } else {
        	AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity.instance);
        	dialogBuilder.setTitle(activity.getString(R.string.log_in));
        	dialogBuilder.setMessage(activity.getString(R.string.log_in_failed));
        	
        	// The dialog cannot be cancelled, so the player must choose to retry or exit.
        	dialogBuilder.setCancelable(false);
        	
        	dialogBuilder.setPositiveButton("OK", new RetryClickListener(this));
        	
        	dialogBuilder.setNegativeButton(activity.getString(R.string.exit), new ExitClickListener(this));
        	// Remember, create doesn't show the dialog
        	AlertDialog dialog = dialogBuilder.create();
        	
        	dialog.show();
        }
	}
}
