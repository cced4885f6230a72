/*
 * States assigned to player.state by the speed handlers and the jump, land and victory actions in
 * this package.
 */
package com.cylazo.loonyrun.ai;

public enum PlayerState {
	IzquierdaAndando,
	DerechaAndando,
	Parado,
	Muerto,
	Saltando,
	Victoria;
}
