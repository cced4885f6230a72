/*
 * Callback through which ScrollPanel reports the first of its items that contains a tap point.
 */
package com.cylazo.loonyrun;

public interface ItemSelectListener {
	public void onItemSelected(org.andengine.c.f.b_2 item);

}
