/*
 * Puts together a dialog: a background object carrying No, Yes and Ok buttons, each with its own
 * text, plus a message text, and hands a button press on to a ChoiceListener. The constructor
 * builds each button, passes it to scene.a and attaches it under the background. setMessage then
 * fits the background to the message and spreads the buttons across it, and setOkMode picks
 * between the Yes/No pair and the Ok button. The buttons read this dialog's listener field on
 * every press, so setListener has to run before the first one.
 */
package com.cylazo.loonyrun;

import android.app.Activity;

import com.cylazo.loonyrun.resources.ResourcesManager;

import org.andengine.c.h.c;

public class ConfirmDialog extends org.andengine.c.a_2 {

	private org.andengine.c.g.j background;
	ChoiceListener listener;
	private org.andengine.c.g.j yesButton;
	private org.andengine.c.g.j noButton;
	private org.andengine.c.g.j okButton;
	private org.andengine.c.h.b_2 messageText;
	public ConfirmDialog(float x, float y, org.andengine.c.e.f scene,
			Activity context, org.andengine.opengl.e.g vbo) {
		super(x, y);
		// Load background
		background = new org.andengine.c.g.j(0, 0,
				ResourcesManager.getInstance().buyButtonSilverRegion, vbo);
		
		noButton = new NoButton(this, 37, 30,ResourcesManager.getInstance().buyButtonSilverRegion, vbo);
		noButton.g(60, 44);
		scene.a(noButton);
		org.andengine.c.h.b_2 noText = new org.andengine.c.h.b_2(30,
				22,
				ResourcesManager.getInstance().sansFont,
				context.getString(R.string.no),
				context.getString(R.string.no).length(), new c(
						org.andengine.f.a.a.a_2.CENTER),vbo);
		if (noText.L() > 40) {
			noText.p(40 / noText.L());
		}
		noText.a(1f, 0.76f, 0.76f);
		noButton.d(noText);
		
		yesButton = new YesButton(this, 110, 30,ResourcesManager.getInstance().buyButtonSilverRegion, vbo);
		yesButton.g(60, 44);
		scene.a(yesButton);
		org.andengine.c.h.b_2 yesText = new org.andengine.c.h.b_2(30,
				22,
				ResourcesManager.getInstance().sansFont,
				context.getString(R.string.yes),
				context.getString(R.string.yes).length(), new c(
						org.andengine.f.a.a.a_2.CENTER),vbo);
		if (yesText.L() > 40) {
			yesText.p(40 / yesText.L());
		}
		yesText.a(0.79f, 0.98f, 0.67f);
		yesButton.d(yesText);

		okButton = new OkButton(this, 74, 30,ResourcesManager.getInstance().buyButtonSilverRegion, vbo);
		okButton.g(60, 44);
		scene.a(okButton);
		org.andengine.c.h.b_2 okText = new org.andengine.c.h.b_2(30,
				22,
				ResourcesManager.getInstance().sansFont,
				context.getString(R.string.ok),
				context.getString(R.string.ok).length(), new c(
						org.andengine.f.a.a.a_2.CENTER),vbo);
		if (okText.L() > 40) {
			okText.p(40 / okText.L());
		}
		okText.a(0f, 0.64f, 0.91f);
		okButton.d(okText);
		

		// Gives the Ok button the same f value that setOkMode(false) gives it, so until
		// setOkMode(true) runs, the Yes and No buttons keep their starting values.
		okButton.f(-1000);
		// messageText
		
		messageText = new org.andengine.c.h.b_2(73,
				80,
				ResourcesManager.getInstance().sansFont,
				"¿Comprar esto por 9999 diamantes?",100, new c(
						org.andengine.c.h.a_2.WORDS, 300, org.andengine.f.a.a.a_2.CENTER),vbo);
		messageText.a(org.andengine.f.a.f.a_2.r);
		
		
		
		
		background.d(noButton);
		background.d(yesButton);
		background.d(okButton);
		
		background.d(messageText);
		d(background);
	}
	public void setListener(ChoiceListener listener){
		this.listener = listener;
	}
	private String message = "";
	public void setMessage(String s){
		message = s;
		
		//layout text
		
		messageText.a(message);
		// The background's extent follows the message: 20 is added to its L() and 90 to its O().
		// The message and the buttons are then placed from the new background values, so this step
		// must come first.
		background.g(20+messageText.L(), 90+messageText.O());
				
		
		messageText.a(background.L()/2, 28+background.O()/2);
		
		// Yes, No and Ok sit at three quarters, one quarter and one half of the background's L();
		// for example, with L() 240 they get 180, 60 and 120.
		yesButton.e(background.L()*0.75f);
		noButton.e(background.L()*0.25f);
		okButton.e(background.L()/2);
		
	}
	public void setOkMode(boolean enabled){
		if(enabled){
			yesButton.f(-1000);
			noButton.f(-1000);
			okButton.f(26);
		}else{
			yesButton.f(26);
			noButton.f(26);
			okButton.f(-1000);
		}
	}

}
