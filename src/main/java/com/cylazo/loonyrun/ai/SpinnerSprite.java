/*
 * Used by the splash scene as its spinner. After the superclass b call, it calls s() on the GL
 * state it was given.
 */
package com.cylazo.loonyrun.ai;

class SpinnerSprite extends org.andengine.c.g.j {
	final SplashScene scene;

    SpinnerSprite(SplashScene scene, float x, float y, org.andengine.opengl.d.d.b_2 pTextureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
		super(x, y, pTextureRegion, vertexBufferObjectManager);
    	this.scene = scene;
		
	}
	@Override
    protected void b(org.andengine.opengl.util.e pGLState, org.andengine.b.a.b_2 pCamera){
    	super.b(pGLState, pCamera);
    	pGLState.s();
    }
}
