/*
 * Power kinds passed to applyAction; JumpEndHandler passes salta.
 */
package com.cylazo.loonyrun.ai;

enum PowerType {
	salta ,	
	direccion,
	frenarX,
	frenarY,
	desfrenarX,
	velocidadMax,
	secuenciaYsalto,
	secuencia,
	speedchanger,
	or;
}
