/*
 * Runnable built from two contacting fixtures that turns a glue contact into a ContactSprite. run
 * treats the contact as enemy glue if either body's user data equals "pringue enemy", and calls
 * j() on glueSound only for friendly glue. It then reads the glue fixture's NamedRecord, adds the
 * sprite to layer f(6) and marks the record selected, which is the flag BodyRemovalTask checks.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.cylazo.loonyrun.NamedRecord;

class FixtureContact implements Runnable {

	@Override
	public void run(){

		
		boolean friendly = true;
		
		// fixtureA's user data must be non-null here; fixtureB's is read only when fixtureA's does
		// not match.
		if(fixtureA.getBody().getUserData().equals("pringue enemy")) {
			friendly = false;
		} else if (fixtureB.getBody().getUserData().equals("pringue enemy")) {
			friendly = false;
		}
			
		if (friendly){
			listener.game.resourcesManager.glueSound.j();
		} 
		
		org.andengine.c.g.j contactSprite;
		org.andengine.c.a_2 sprite;
        
		// fixtureB is taken when its user data names either glue kind; otherwise fixtureA is
		// taken.
		final Fixture fixture = fixtureB.getBody().getUserData() != null && (fixtureB.getBody().getUserData().equals("pringue friendly") || fixtureB.getBody().getUserData().equals("pringue enemy")) ? fixtureB : fixtureA;	
		
		sprite = ((NamedRecord) fixture.getBody().getUserData()).getRegion();
		sprite.e(false);
		sprite.h(true);

		
		// id stays 0 when the record has no attributes or no "id" key. A non-numeric value makes
		// Integer.valueOf throw.
		int id = 0;
		if (((NamedRecord) fixture.getBody().getUserData()).getAttributes() != null &&
				((NamedRecord) fixture.getBody().getUserData()).getAttributes().containsKey("id")) {
			id = Integer.valueOf((String) ((NamedRecord) fixture.getBody().getUserData()).getAttributes().get("id"));
		}
		
		// Body position is scaled by 32. A body at (10, 3) gives a sprite at (320, (3 - 0.5) × 32
		// + 2 = 82).
		contactSprite = new ContactSprite(this, fixture.getBody().getPosition().x * 32, 
				((fixture.getBody().getPosition().y - 0.5f) * 32) + 2,
				listener.game.resourcesManager.glueRegion, listener.game.vertexBufferObjectManager, id, friendly);
		contactSprite.f(true);

		
		((NamedRecord) fixture.getBody().getUserData()).setSelected(true);
		listener.game.scene.f(6).d(contactSprite);
	}

	final GameContactListener listener;

	FixtureContact(GameContactListener listener, Fixture fixtureA, Fixture fixtureB) {
		this.listener = listener;
		this.fixtureA = fixtureA;
		this.fixtureB = fixtureB;
	}

	private final Fixture fixtureA;
	private final Fixture fixtureB;

}
