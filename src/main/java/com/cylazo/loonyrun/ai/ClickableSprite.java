package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.Character;

import java.util.Map;
import java.util.Set;

import org.andengine.c.g.j;

class ClickableSprite extends j{

	final RaceScene race;
	
	ClickableSprite(RaceScene race, float x, float y, org.andengine.opengl.d.d.b_2 textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager){
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.race = race;
	}
	
	/**
	 * Acts only on an entity whose aE() is "clickable", when the player is not dead (playerDead) and touchEvent.f()
	 * holds. All other touches still return true.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent, float touchX, float touchY)
	{
		boolean handled = false;
		if (aE().equals("clickable"))
		{
			if (!race.playerDead)
			{
				if (touchEvent.f())
				{
					race.resourcesManager.shrinkOthersSound.j();
					race.itemPending = false;

					a(855.0F, 165.0F);
					a("");
					race.broadcast('a', 0, 0.0F, 0.0F);

					// Practice mode resets racers 0 to 2, so aiPlayers needs at least three entries.
					if (race.practiceMode)
					{
						for (int i = 0; i < 3; i++){
							race.aiPlayers[i].scheduleRespawn();
						}
					}
					else if ((race.players == null) || (race.players.size() == 0)){
						// This is the only false return. By this point the sound, the itemPending
						// reset and event 'a' have already happened.
						return handled;
					}
					// Every player except myParticipantId gets setSmallGrid(true) and its own 5 s
					// DisableEntryCallback.
					for (Map.Entry entry : (Set<Map.Entry>) race.players.entrySet())
					{
						if (!((String)entry.getKey()).equals(race.myParticipantId))
						{
							((Character)entry.getValue()).setSmallGrid(true);
							race.engine.a(new org.andengine.b.b.d.b_2(5.0F, new DisableEntryCallback(this, entry)));
						}
					}
					handled = true;
				}else{
					handled = true;
				}
			}else{
				handled = true;
			}
		}else{
			handled = true;
		}

		return handled;
	}
	
}
