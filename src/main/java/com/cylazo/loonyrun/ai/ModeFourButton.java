package com.cylazo.loonyrun.ai;

import org.andengine.c.g.j;
import org.andengine.f.d.c;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.d.b_2;
import org.andengine.opengl.e.g;

//classes button listeners
class ModeFourButton extends j{
		//main menu modes
		final MainMenuScene owner;
		//para saber el id de la escena desde donde se ha llamado a runActivity
		private final c scene;

		ModeFourButton(MainMenuScene owner, float pX, float pY,
				b_2 pTextureRegion, g pVertexBufferObjectManager, c scene) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			this.owner=owner;
			this.scene=scene;
		}

		@Override
		public boolean a(a_2 pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.g()) {
				owner.context.clickSound.j();
				owner.activity.runActivity(true, 4, scene);//gamemode 4
				return true;
			}
			return false;
		}
	}
