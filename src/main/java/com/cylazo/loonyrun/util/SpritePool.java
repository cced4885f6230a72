/*
 * Creates a_2 objects that share one texture region and one vertex buffer object manager, and
 * routes the superclass's three overridden hooks to createSprite, recycleSprite and obtainSprite,
 * so a subclass can change these. setCapacity passes that many newly created objects to c.
 */
package com.cylazo.loonyrun.util;

import org.andengine.c.g.a_2;

public class SpritePool extends org.andengine.f.a.l.c {

    private org.andengine.opengl.e.g vertexBufferObjectManager;
    private org.andengine.opengl.d.d.c textureRegion;

    public SpritePool(org.andengine.opengl.e.g spriteVertexBufferObjectManager, org.andengine.opengl.d.d.c spriteTextureRegion) {
        this.vertexBufferObjectManager = spriteVertexBufferObjectManager;
        this.textureRegion = spriteTextureRegion;
    }

    @Override
    protected Object b() {
        return createSprite();
    }

    @Override
    protected void b(Object item) {
        recycleSprite((a_2) item);
    }

    @Override
    protected void a(Object item) {
        obtainSprite((a_2) item);
    }

    /**
     * Fills the pool up front: sprites are made and recycled until it holds the given number.
     */
    public void setCapacity(int capacity) {
        for (int i = 0; i < capacity; i++) {
            c(b());
        }
    }

    protected a_2 createSprite() {
        // New objects start at (-2000, -2000).
        a_2 sprite = new a_2(-2000, -2000, this.textureRegion, this.vertexBufferObjectManager);
        sprite.f(true);
        return sprite;
    }

    protected void recycleSprite(a_2 sprite) {
        // The superclass method runs before the flags are set; obtainSprite sets e and h the
        // opposite way.
        super.b(sprite);
        sprite.e(true);
        sprite.h(false);
    }

    protected void obtainSprite(a_2 sprite) {
        super.a(sprite);
        sprite.e(false);
        sprite.h(true);
        sprite.aw();
        sprite.at();
    }
}
