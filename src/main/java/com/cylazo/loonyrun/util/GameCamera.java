/*
 * Adds no state or behaviour: the constructor hands its seven arguments unchanged, in the same
 * order, to the engine class it extends.
 */
package com.cylazo.loonyrun.util;

/**
 * The game's camera: the engine's smooth camera, with bounds, zoom, chase entity and HUD.
 */
public class GameCamera extends org.andengine.b.a.e {

    public GameCamera(float x, float y, float width, float height, float maxVelocityX, float maxVelocityY, float maxZoomFactorChange) {
        super(x, y, width, height, maxVelocityX, maxVelocityY, maxZoomFactorChange);
    }
}
