/*
 * This rectangle runs the local player's end-of-race sequence on any update in which the player
 * sprite collides with it. The sequence stops the music, records and broadcasts the finish time,
 * reports it to Analytics, moves the controls off screen, launches confetti near the first podium
 * and starts three timers. IdleStateCallback fires after 0.6 s. RestartRaceCallback fires after 2
 * s and leads to RaceRestartTask and RestartMoveModifier. RaceFinishHandler fires after 5 s. The
 * sequence ends with h(true) on this rectangle.
 */
package com.cylazo.loonyrun.ai;

import android.content.Intent;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.resources.GameSettings;

import java.util.ArrayList;

import org.andengine.c.d.e;

class FinishLineSprite2 extends e{

	final RaceScene race;
	
	FinishLineSprite2(RaceScene race, float x, float y, float width, float height, org.andengine.opengl.e.g vertexBufferObjectManager){
		super(x, y, width, height, vertexBufferObjectManager);
		this.race = race;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void d(float secondsElapsed)
	{
		super.d(secondsElapsed);
		
		if (race.playerSprite.a(this))
		{
			try{
				// A b_2 thrown by gameMusic.k() is only logged, and the finish sequence
				// continues.
				race.resourcesManager.gameMusic.k();
			}catch(org.andengine.a.b.a.b_2 exception){
				org.andengine.f.e.a_2.e("Testing", exception);
			}
			race.resourcesManager.finishSound.j();
			//------------------------------------------------FIN DE RACE
			for (org.andengine.c.a_2 goalMarker : (ArrayList<org.andengine.c.a_2>) race.buttons)
			{
				// Every entry of race.buttons goes to the same point (875, 165). ClickableSprite
				// moves itself to (855, 165) when clicked.
				goalMarker.a(875.0F, 165.0F);
			}
			// ClickableSprite sets itemPending back to false when it handles a click.
			race.itemPending = true;
			race.localPlayer.setTouched(true);
			
			
			// Seconds since startTime, which is in milliseconds. For example, 90,500 ms gives
			// 90.5, which is stored as the player's distance and in event '3'.
			float finalTime = (System.currentTimeMillis() - race.startTime) / 1000.0F;
			
			org.andengine.f.e.a_2.e("Testing", "Tiempo final = " + finalTime);
			race.localPlayer.setDistance(finalTime);
			// The local player's distance field now holds the finish time, and the player joins
			// finishedRacers.
			race.finishedRacers.add(race.localPlayer);
			race.broadcast('3', 0, finalTime, 0.0F);
			
			//------------------------------------------------TIEMPO CARRERA GOOGLE ANALYTICS
			Tracker t = ((Aplicacion) race.activity.getApplication()).getTracker();
			t.send(new HitBuilders.EventBuilder()
				.setCategory("Acciones")
				.setAction("Race_End")
				.setLabel("Time_Race")
				.setValue((long)finalTime)
				.build());
			
			// Apployer broadcast once the 15th race is finished
			GameSettings.getInstance().incrementFinishedRaces();
			// The intent is sent only when the incremented count is exactly 15, so later races do
			// not send it again.
			if(GameSettings.getInstance().getFinishedRaces() == 15) {
				Intent intent = new Intent("com.apployer.android.save");
	    		intent.putExtra("actionId", "YOUR_APPLOYER_ACTION_ID");
	    		intent.putExtra("campaignId", "YOUR_APPLOYER_CAMPAIGN_ID");
	    		race.activity.sendBroadcast(intent);
			}

			race.joystick.h(true);
			race.jumpButton.h(true);
			// The controls are hidden with h(true) and also moved far off screen to (-500, -500).
			race.joystick.a(-500.0F, -500.0F);
			race.jumpButton.a(-500.0F, -500.0F);
			
			ConfettiSpriteFactory spriteFactory = new ConfettiSpriteFactory(this);
			// The confetti comes from a 400 x 350 area anchored 50 pixels below podium 1's y
			// coordinate.
			org.andengine.c.c.a.i pRectShape = new org.andengine.c.c.a.i(race.podium1.x, race.podium1.y + 50, 400.0f, 350.0f);
			org.andengine.c.c.e particleSystem = new org.andengine.c.c.e(spriteFactory,pRectShape , 40, 100,160);
			particleSystem.a(770, 1);
			particleSystem.a(new org.andengine.c.c.b.m(-20, 20, -25, -5));
			particleSystem.a(new org.andengine.c.c.b.k(-180,180));
			particleSystem.a(new org.andengine.c.c.b.l(0.8f,2.0f));
			
			// The modifier's duration here is 7.
			particleSystem.a(new ConfettiSpriteModifier(this,7));
			// The confetti system is added under the scene's child f(3).
			race.scene.f(3).d(particleSystem);
			
			float velocityX = race.playerBody.getLinearVelocity().x;
			// A slow player gets pushed forward and a fast one gets braked. For example, vx 1.5
			// gives an impulse of +1, while vx 6 gives -3.
			float impulseX = velocityX <= 2.0F ? 1.0F : -velocityX / 2.0F;
			race.playerBody.applyLinearImpulse(new Vector2(impulseX, 0.0F), race.playerBody.getLocalCenter(), true);
			
			// IdleStateCallback sets this to Parado at 0.6 s. RaceRestartTask sets it back to
			// DerechaAndando at 2 s, and RestartMoveModifier sets Parado when the walk ends.
			race.idleState = PlayerState.DerechaAndando;
			race.engine.a(new org.andengine.b.b.d.b_2(0.6F, new IdleStateCallback(this)));
			race.engine.a(new org.andengine.b.b.d.b_2(2.0F, new RestartRaceCallback(this)));
			race.engine.a(new org.andengine.b.b.d.b_2(5.0F, new RaceFinishHandler(this)));
			
			this.h(true);
		}
	}
}
