/*
 * Shows the help layout and nothing more: it reads no extras and keeps no state, so every opening
 * looks the same.
 */
package com.cylazo.loonyrun;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help page opened by the menu's help button: the help texts and the pictures of the controls,
 * power-ups and obstacles, laid out in R.layout.help.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
