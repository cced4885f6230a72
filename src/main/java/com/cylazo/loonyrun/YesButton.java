/*
 * Button for ConfirmDialog: when the touch event's g() is true, it sends true to the dialog's
 * listener, the same value OkButton sends; other events return false.
 */
package com.cylazo.loonyrun;

class YesButton extends org.andengine.c.g.j {
	YesButton(ConfirmDialog dialog, float x,float y,org.andengine.opengl.d.d.b_2 tr, org.andengine.opengl.e.g vbo){
		super(x, y,
				tr, vbo);
		
		this.dialog = dialog;
		
	}
	final ConfirmDialog dialog;
	
	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(touchEvent.g()){
				dialog.listener.onChoice(true);
			}else{
				return false;
			}
			return true;
		}
}
