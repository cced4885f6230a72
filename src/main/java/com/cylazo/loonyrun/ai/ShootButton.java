/*
 * An item button that, on a valid touch, clears itemPending, calls a(855, 165) and a(""), and
 * fires a missile from the player body's position. The broadcast and the local spawnMissile share
 * one random id, and no sound is played here.
 */
package com.cylazo.loonyrun.ai;

class ShootButton extends org.andengine.c.g.j {
    final RaceScene scene;

    ShootButton(RaceScene raceScene, float pX, float pY, org.andengine.opengl.d.d.b_2 textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(pX, pY, textureRegion, vertexBufferObjectManager);
        this.scene = raceScene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY) {
        if (aE().equals("clickable") && !this.scene.playerDead && touchEvent.f()) {
            this.scene.itemPending = false;
            a(855.0f, 165.0f);
            a("");
            // The id ranges from 0 to Integer.MAX_VALUE - 1, because Math.random() is below 1 and
            // the cast truncates.
            int random = (int) (Math.random() * Integer.MAX_VALUE);
            // The event code depends on localPlayer.isEnabled(): 'v' when it is true, 'w' when it
            // is false. spawnMissile receives the same flag.
            this.scene.broadcast(this.scene.localPlayer.isEnabled() ? 'v' : 'w', random, this.scene.playerBody.getPosition().x, this.scene.playerBody.getPosition().y);
            this.scene.spawnMissile(true, random, this.scene.playerBody.getPosition().x, this.scene.playerBody.getPosition().y, this.scene.localPlayer.isEnabled());
        }
        return true;
    }
}
