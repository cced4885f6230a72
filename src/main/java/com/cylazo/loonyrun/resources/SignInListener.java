/*
 * Callbacks that GooglePlayManager invokes when its client connects or fails to connect.
 */
package com.cylazo.loonyrun.resources;

public interface SignInListener {

	void onSignInSucceeded();

	void onSignInFailed();

}
