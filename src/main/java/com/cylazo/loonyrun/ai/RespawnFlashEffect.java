/*
 * Wraps a modifier with a repeat count, and after the superclass a(entity) runs it sets the
 * scene's localPlayer visible again with setHidden(false).
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class RespawnFlashEffect extends org.andengine.c.b.t
{
	final RespawnTask owner;
	
	RespawnFlashEffect(RespawnTask respawnTask, org.andengine.c.b.p modifier, int repeatCount)
	{
		super(modifier, repeatCount);
		this.owner = respawnTask;
	}
	
	@Override
	protected void a(c_2 entity)
	{
		super.a(entity);
		this.owner.owner.owner.localPlayer.setHidden(false);
	}
}
