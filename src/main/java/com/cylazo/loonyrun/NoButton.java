/*
 * Button for ConfirmDialog: when the touch event's g() is true, it sends false to the dialog's
 * listener and returns true; otherwise it returns false.
 */
package com.cylazo.loonyrun;

class NoButton extends org.andengine.c.g.j {
	NoButton(ConfirmDialog dialog, float x,float y,org.andengine.opengl.d.d.b_2 tr, org.andengine.opengl.e.g vbo){
		super(x, y,
				tr, vbo);
		
		this.dialog = dialog;
		
	}
	final ConfirmDialog dialog;
	
	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(touchEvent.g()){
				dialog.listener.onChoice(false);
				return true;
			}
			return false;
			
		}
}
