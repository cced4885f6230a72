/*
 * Receives Google Play sign-in results for the main menu. On success it loads the player's game
 * data, but only when nothing is loaded yet and the owner's scene exists with am() above 0.
 * Otherwise it only logs why loading was skipped. On failure it posts a SignInFailedDialogTask to
 * the UI thread.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.f.e.a_2;

import com.cylazo.loonyrun.resources.SignInListener;

//para recibir el resultado de la autenticación en Google Play Services
class SignInCallback implements SignInListener {
	final MainMenuScene owner;

	SignInCallback(MainMenuScene owner){
		this.owner=owner;
	}
	
	@Override
	public void onSignInSucceeded() {
		a_2.e("Testing","Log In succeeded!! on mainmenu");
		//si hemos iniciado sesión y los datos no están cargados...cargamos los datos del jugador
		if((!owner.allDataLoaded())&&owner.scene!=null&&owner.scene.am()>0){
			a_2.e("Testing","estamos en onCreateGoogleApi, logueados y los datos no han sido cargados. A cargar!");
			owner.loadGameData();
		}else{
			// The checks are independent, so one skipped load can log two reasons, such as data
			// already loaded and scene null.
			if(owner.allDataLoaded()){
				a_2.e("Testing","estamos en onCreateGoogleApi. No cargamos desde aquí los datos porque ya han sido cargados.");
			}
			if(owner.scene==null){
				a_2.e("Testing","estamos en onCreateGoogleApi. No cargamos desde aquí los datos porque mScene es null.");
			}else if(owner.scene.am()<=0){
				a_2.e("Testing","estamos en onCreateGoogleApi. No cargamos desde aquí los datos porque mScene no tiene hijos.");

			}
		}
	}
	@Override
	public void onSignInFailed() {
		a_2.e("Testing","Log In failed! e1 on mainmenu");
		owner.activity.runOnUiThread(new SignInFailedDialogTask(this));
	}
}
