/*
 * An item button that, on a valid touch, plays boxPlacedSound, clears itemPending, calls a(855,
 * 165) and a(""), and then creates a 'c' event at the player body's position. The same random id
 * is passed both to broadcast and to the local scheduleSpawn call.
 */
package com.cylazo.loonyrun.ai;

class FireButton extends org.andengine.c.g.j {
    final RaceScene scene;

    FireButton(RaceScene raceScene, float pX, float pY, org.andengine.opengl.d.d.b_2 textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(pX, pY, textureRegion, vertexBufferObjectManager);
        this.scene = raceScene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY) {
        // All three must hold: aE() equals "clickable", the player is not dead and f() is true;
        // otherwise the touch is ignored.
        if (aE().equals("clickable") && !this.scene.playerDead && touchEvent.f()) {
            this.scene.resourcesManager.boxPlacedSound.j();
            this.scene.itemPending = false;
            com.cylazo.loonyrun.ai.FireButton.this.a(855.0f, 165.0f);
            com.cylazo.loonyrun.ai.FireButton.this.a("");
            // Math.random() lies in [0, 1) and the cast truncates, so the id ranges from 0 to
            // 2147483646 and is never negative.
            int random = (int) (Math.random() * 2.147483647E9d);
            this.scene.broadcast('c', random, this.scene.playerBody.getPosition().x, this.scene.playerBody.getPosition().y);
            this.scene.scheduleSpawn(true, 'c', random, this.scene.playerBody.getPosition().x, this.scene.playerBody.getPosition().y);
        }
        return true;
    }
}
