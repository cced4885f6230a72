/*
 * Deactivates physics bodies whose user data is a NamedRecord marked selected, as FixtureContact
 * marks the glue body it touches. run walks every body from physicsWorld.h() and calls
 * setActive(false) on each match. The catch inside the loop logs a failing body and lets the loop
 * go on to the next one. The outer catch logs any other failure.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

/*package*/ class BodyRemovalTask implements Runnable
{
	@Override
	public void run(){
		try
		{
			if (scene.physicsWorld != null)
			{
				Iterator iterator = scene.physicsWorld.h();
				while (iterator.hasNext())
				{
					try
					{
						// sensorBody is a scene field, so after the loop it still holds the last
						// body visited.
						scene.sensorBody = ((Body)iterator.next());
						if ((scene.sensorBody.getUserData() instanceof com.cylazo.loonyrun.NamedRecord))
						{
							com.cylazo.loonyrun.NamedRecord record = (com.cylazo.loonyrun.NamedRecord)scene.sensorBody.getUserData();
							if ((record != null) && (record.isSelected())) {
								scene.sensorBody.setActive(false);
							}
						}
					}
					catch (Exception e)
					{
						org.andengine.f.e.a_2.e("Testing", "Error al desactivar un Body", e);
					}
				}
			}
			return;
		}
		catch (Exception e)
		{
			org.andengine.f.e.a_2.e("Testing", "Error borrando cuerpos en removeBodiesSetForDestruction", e);
		}
	}

	BodyRemovalTask(RaceScene scene) 
	{
		this.scene = scene;
	}
	final RaceScene scene;
}
