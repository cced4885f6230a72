/*
 * Callback through which ConfirmDialog's buttons report the choice made.
 */
package com.cylazo.loonyrun;

public interface ChoiceListener {
	public void onChoice(boolean result);
}
