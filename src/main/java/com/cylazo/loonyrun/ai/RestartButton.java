/*
 * An item button that, on a valid touch, calls m() and then j() on swordSound, clears itemPending,
 * calls a(855, 165) and a(""), broadcasts 'm' and calls showLocalPlayerFlash.
 */
package com.cylazo.loonyrun.ai;

class RestartButton extends org.andengine.c.g.j {
    final RaceScene scene;

    RestartButton(RaceScene raceScene, float pX, float pY, org.andengine.opengl.d.d.b_2 textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(pX, pY, textureRegion, vertexBufferObjectManager);
        this.scene = raceScene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY) {
        if (aE().equals("clickable") && !this.scene.playerDead && touchEvent.f()) {
            this.scene.resourcesManager.swordSound.m();
            this.scene.resourcesManager.swordSound.j();
            this.scene.itemPending = false;
            a(855.0f, 165.0f);
            a("");
            // Unlike the other item buttons, no id or position is sent; the 'm' event carries only
            // zeros.
            this.scene.broadcast('m', 0, 0.0f, 0.0f);
            this.scene.showLocalPlayerFlash();
        }
        return true;
    }
}
