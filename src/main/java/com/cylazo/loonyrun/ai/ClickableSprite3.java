/*
 * Reacts to a touch only while aE() equals "clickable", the player is not dead and the event
 * passes f(). It clears itemPending and calls a with fixed coordinates and then with an empty
 * string. It then broadcasts and schedules a 'p' spawn at the player body's position, and
 * registers a PositionPulseTask with the engine, wrapped with a 0.1f value.
 */
package com.cylazo.loonyrun.ai;

class ClickableSprite3 extends org.andengine.c.g.j {
    final RaceScene scene;

    ClickableSprite3(RaceScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(x, y, pTextureRegion, vertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if(aE().equals("clickable") && !scene.playerDead && pSceneTouchEvent.f()) {
            scene.itemPending = false;
            a(855f, 165f);
            a("");

            // broadcast and scheduleSpawn get the same item type, index and player position.
            scene.broadcast('p', 0, scene.playerBody.getPosition().x, scene.playerBody.getPosition().y);
            scene.scheduleSpawn(true, 'p', 0, scene.playerBody.getPosition().x, scene.playerBody.getPosition().y);
            scene.engine.a(new org.andengine.b.b.d.b_2(0.1f, new PositionPulseTask(this)));
        }
        // Returns true for every event, including the ones the condition above ignores.
        return true;
    }
}
