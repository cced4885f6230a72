/*
 * Gives each scene the shared engine, activity, buffer manager and camera, and fixes the lifecycle
 * hooks SceneManager relies on. init is called from this constructor, which runs before any
 * subclass field initialisers and constructor body. getSceneType feeds SceneManager's current
 * type, and onDispose is what SceneManager calls when it dismisses the scene.
 */
package com.cylazo.loonyrun.scene;

import com.cylazo.loonyrun.GameActivity;
import com.cylazo.loonyrun.resources.ResourcesManager;
import com.cylazo.loonyrun.resources.SceneType;
import com.cylazo.loonyrun.util.GameCamera;

import org.andengine.b.a_2;
import org.andengine.c.e.f;
import org.andengine.opengl.e.g;

/**
 * Base for scenes. It copies the engine, activity, vertex buffer object manager and GameCamera references from the
 * ResourcesManager singleton before init runs.
 */
public abstract class BaseScene extends f {

	public ResourcesManager resourcesManager;
    public a_2 engine;
    public GameActivity activity;
    public g vertexBufferObjectManager;
    public GameCamera camera;

    // ---------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------

    public BaseScene() {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vertexBufferObjectManager = resourcesManager.vertexBufferObjectManager;
        this.camera = resourcesManager.camera;

        // Runs before the subclass constructor body, so subclass fields assigned there or by
        // initialisers still hold default values inside init.
        init();
    }

    public abstract void init();

    public abstract void onBackKeyPressed();

    /**
     * SceneManager.setScene copies this value, and disposeCurrentScene later branches on it.
     */
    public abstract SceneType getSceneType();

    /**
     * Called by SceneManager when the scene is disposed; the menu scene's reference is kept
     * afterwards, so that scene may be set again after disposal.
     */
    public abstract void onDispose();

}
