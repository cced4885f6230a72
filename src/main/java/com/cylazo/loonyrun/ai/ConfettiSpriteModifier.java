/*
 * FinishLineSprite2 attaches this particle modifier with a 7-second duration. After the base
 * behaviour, it calls a(200L) on the particle's entity whenever that entity's i() is false.
 */
package com.cylazo.loonyrun.ai;

class ConfettiSpriteModifier extends org.andengine.c.c.b.h{

	final FinishLineSprite2 finishLine;
	
	ConfettiSpriteModifier(FinishLineSprite2 finishLine, float duration){
		super(duration);
		this.finishLine = finishLine;
	}
	
	@Override
	public void a(org.andengine.c.c.f particle)
	{
		super.a(particle);
		if (!((org.andengine.c.g.a_2) particle.a()).i()) {
			((org.andengine.c.g.a_2) particle.a()).a(200L);
		}
	}
}
