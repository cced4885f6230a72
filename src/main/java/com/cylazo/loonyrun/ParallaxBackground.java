/*
 * Draws a stack of ParallaxLayer objects as a scrolling background. The update step advances
 * scrollX by speed times elapsed seconds. When following the camera, it also moves followX by the
 * camera's change times parallaxFactor. The draw step renders each repeating layer with followX
 * and every other layer with scrollX, passing fillWidth to each; a fillWidth of 0 leaves the width
 * to the camera.
 */
package com.cylazo.loonyrun;

import java.util.ArrayList;

public class ParallaxBackground extends org.andengine.c.a_2 {

	// ===========================================================
	// Fields
	// ===========================================================
	private org.andengine.b.a.b_2 camera;

    private float lastCameraX;
    private float cameraDelta;

    protected float scrollX;
    protected float followX;

    protected float speed;

    protected float parallaxFactor = 0.2f;

	private float fillWidth = 0;

    // Background layers
    private final ArrayList layers = new ArrayList();
    /**
     * addLayer and removeLayer keep this equal to layers.size(), and the draw loop uses it as its
     * bound.
     */
    private int layerCount;

    private boolean followCamera = false;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ParallaxBackground() {
	}

    public ParallaxBackground(org.andengine.b.a.b_2 pCamera, boolean pFollowCamera) {
    	camera = pCamera;
        followCamera = pFollowCamera;
        lastCameraX = camera.A();
	}
    
    public ParallaxBackground(org.andengine.b.a.b_2 pCamera, boolean pFollowCamera, int pFillWidth) {
    	camera = pCamera;
        followCamera = pFollowCamera;
        fillWidth  = pFillWidth;
        lastCameraX = camera.A();
	}

    public void setScrollX(float scrollX) {
        this.scrollX = scrollX;
    }
    
    public void setSpeed(float speed) {
    	this.speed = speed;
    }

    public void setParallaxFactor(float f) {
        this.parallaxFactor = f;
    }

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void a_(org.andengine.opengl.util.e pGL,
			org.andengine.b.a.b_2 pCamera) {
		super.b(pGL, pCamera);

        float scrollX = this.scrollX;
        float followX = this.followX;

        ArrayList layers = this.layers;
        for (int i = 0; i < layerCount; i++) {
            if ( ((ParallaxLayer)layers.get(i)).repeat ) {
            	((ParallaxLayer)layers.get(i)).draw(pGL, pCamera, followX, fillWidth);
            } else {
            	((ParallaxLayer)layers.get(i)).draw(pGL, pCamera, scrollX, fillWidth);
            }
        }
	}

	@Override
	protected void d(final float pSecondsElapsed) {
		// Example: camera.A() moving from 100 to 150 gives a delta of -50, and the default factor
		// 0.2 lowers followX by 10. The check short-circuits, so the camera is not read while
		// followCamera is false; the no-argument constructor relies on this because it leaves
		// camera null.
		if ( followCamera && lastCameraX != camera.A() ) {
	        cameraDelta = lastCameraX - camera.A();
	        lastCameraX = camera.A();

	        followX += cameraDelta * parallaxFactor;
	        // Reinicializar variables.
	        cameraDelta = 0.0f;
		}
        
        // Speed 30 for 0.5 seconds adds 15, and scrollX changes even when followCamera is false.
        scrollX += speed * pSecondsElapsed;

        super.d(pSecondsElapsed);
	}

    public void addLayer(ParallaxLayer layer)
    {
        layers.add(layer);
        layerCount++;
    }

    public boolean removeLayer(ParallaxLayer layer)
    {
        // If the layer was not in the list, the count is restored so it still matches the list
        // size.
        layerCount--;
        boolean ok = layers.remove(layer);
        if (!ok) layerCount++;

        return ok;
    }
}
