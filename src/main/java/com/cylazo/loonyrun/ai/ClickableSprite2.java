/*
 * Handles a touch on a sprite tagged "clickable" while the local player is alive and event.f()
 * holds. It calls turboSound.j(), clears itemPending, calls a(855, 165) and a(""), highlights
 * playerSprite, broadcasts 't', marks the local player active and sets speedBonus to 5. It then
 * schedules ResultHandler five seconds later.
 */
package com.cylazo.loonyrun.ai;

class ClickableSprite2
        extends org.andengine.c.g.j {
    final RaceScene scene;

    ClickableSprite2(RaceScene raceScene, float x, float y, org.andengine.opengl.d.d.b_2 region, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
        this.scene = raceScene;
    }

    public boolean a(org.andengine.input.a.a_2 event, float touchX, float touchY) {
        if (aE().equals("clickable") && !this.scene.playerDead && event.f()) {
            // An existing highlight on playerSprite blocks a second use and returns false; every
            // other touch returns true.
            if (this.scene.platformHighlights.containsKey(this.scene.playerSprite)) {
                return false;
            }
            this.scene.resourcesManager.turboSound.j();
            this.scene.itemPending = false;
            a(855.0f, 165.0f);
            a("");
            this.scene.addSpriteHighlight(this.scene.playerSprite);
            this.scene.broadcast('t', 0, 0.0f, 0.0f);
            this.scene.localPlayer.setActive(true);
            this.scene.speedBonus = 5;
            this.scene.engine.a(new org.andengine.b.b.d.b_2(5.0f, new ResultHandler(this)));
        }
        return true;
    }
}
