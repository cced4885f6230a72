/*
 * Holds one character on the stage: its sprite, an optional body, an absolute integer position, a
 * launched flag and a z index. compareTo delegates to compareZIndex, so sorting a list of actors
 * orders them by ascending z index. Setting the launched flag also acts on the body, but only once
 * a body has been attached through setBody.
 */
package com.cylazo.loonyrun;

public class ActorSprite implements Comparable<Object> {
	// Posicion real (coordenada absoluta del escenario)
	private int x;
	private int y;
	
	// Sprite cargado
	private org.andengine.c.g.a_2 sprite;
    
	// Body correspondiente al muñeco o null si no hay ninguno.
	private org.andengine.c.g.j body;
    
	private boolean launched = false;
    
	// Indice Z para el orden en que se dibujara el muñeco.
	private int zIndex;
	
	/**
	 * Constructor principal.
	 */
	public ActorSprite(org.andengine.c.g.a_2 sprite, boolean isLaunched, int posX, int posY, int pZIndex) {
		// Runs before any setBody call, so setLaunched here never reaches a body even when
		// isLaunched is true.
		this.setSprite(sprite);
		setLaunched(isLaunched);
		setPosition(posX, posY);
		setZIndex(pZIndex);
	}
	
	/**
	 * Copies the launched flag, position and z index from another actor and uses the new sprite;
	 * the body is not copied.
	 */
	public ActorSprite(ActorSprite actorSprite, org.andengine.c.g.a_2 sprite) {
		this(sprite, actorSprite.isLaunched(), actorSprite.getX(), actorSprite.getY(), actorSprite.getZIndex());
	}

	public ActorSprite(org.andengine.c.g.a_2 sprite, int posX, int posY, int zindex) {
		this(sprite, false, posX, posY, zindex);
	}

	@Override
    public int compareTo(Object another) {
        // An argument that is not an ActorSprite throws ClassCastException.
        return compareZIndex((ActorSprite) another);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setPosition(int posX, int posY) {
		this.x = posX;
		this.y = posY;
	}

	public org.andengine.c.g.a_2 getSprite() {
		return sprite;
	}

	public void setSprite(org.andengine.c.g.a_2 sprite) {
		this.sprite = sprite;
	}

	public boolean isLaunched() {
		return launched;
	}

	public void setLaunched(boolean isLaunched) {
		this.launched = isLaunched;
		if (this.body != null && launched) {
        	body.e(false);
        	body.e(body.J() - 1500);
        	body.h(true);
		}
	}

	public int getZIndex() {
		return zIndex;
	}

	public void setZIndex(int zindex) {
		this.zIndex = zindex;
	}

	public org.andengine.c.g.j getBody() {
		return body;
	}

	public void setBody(org.andengine.c.g.j body) {
		this.body = body;
	}
	
	public int compareZIndex(ActorSprite another) {
        if (this.zIndex == another.getZIndex())
            return 0;
        else if (this.zIndex > another.getZIndex()) {
            return 1;
        } else {
            return -1;
        }
    }
}
