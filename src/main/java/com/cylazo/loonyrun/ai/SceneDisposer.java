/*
 * A Runnable that takes the race scene down in order: it calls camera.a(null), unregisters
 * lobbyTimer from the engine, calls h() on the g() of each element of tiledMap.f() and then M()
 * and aF() on the map, and finally calls M() and aF() on scene. Each step is skipped when its
 * field is null, and tiledMap and scene are set to null once handled.
 */
package com.cylazo.loonyrun.ai;

import java.util.Iterator;

class SceneDisposer implements Runnable {
    final RaceScene raceScene;

    SceneDisposer(RaceScene raceScene) {
        this.raceScene = raceScene;
    }

    @Override
    public void run() {
        try {
            if (this.raceScene.camera != null) {
                // camera is given null in place of its previous a_2.
                this.raceScene.camera.a((org.andengine.b.a.a.a_2) null);
            }
            if (this.raceScene.lobbyTimer != null) {
                this.raceScene.engine.b(this.raceScene.lobbyTimer);
            }
            if (this.raceScene.tiledMap != null) {
                Iterator it = this.raceScene.tiledMap.f().iterator();
                while (it.hasNext()) {
                    ((org.andengine.d.b.p) it.next()).g().h();
                }
                this.raceScene.tiledMap.M();
                this.raceScene.tiledMap.aF();
                this.raceScene.tiledMap = null;
            }
            if (!(this.raceScene.scene == null)) {
                this.raceScene.scene.M();
                this.raceScene.scene.aF();
                this.raceScene.scene = null;
            }
            org.andengine.f.e.a_2.e("Testing", "disposeScene GameRace end");
        } catch (Exception e) {
            // An exception in any step is logged and skips the remaining steps; fields already set
            // to null stay null.
            org.andengine.f.e.a_2.e("Testing", e);
        }
    }
}
