/*
 * Holds one runner's data (name, label, level, direction, speed, race flags) together with the
 * garments drawn on its sprite. Worn garments live in a CopyOnWriteArrayList, and two garments
 * count as the same when compareOrder returns 0. addAccessory keeps at most one garment per
 * ClothingSlot by removing earlier garments in that slot before adding the new one. Sprite-wide
 * calls loop over that list, so a garment added later gets an earlier size, layer or flip setting
 * only if the call is made again. The touched flag pairs with hitCount so that a delayed clear can
 * tell whether setTouched ran again in between.
 */
package com.cylazo.loonyrun;

import com.cylazo.loonyrun.ai.PlayerState;
import com.cylazo.loonyrun.util.ColorReplaceConfig;
import com.cylazo.loonyrun.util.ColorReplaceShader;

import org.andengine.c.b.p;
import org.andengine.c.g.a_2;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Character sprite plus the garments it wears. Size, layer, vibration and flip calls go to the
 * sprite and then to every garment texture so they stay in step.
 */
public class Character {

	private String name;
	private String label;
	private a_2 sprite;
	private PlayerState direction;
	private int level;
	/**
	 * Kept within 1..4 by setSpeed; starts at 1.
	 */
	private int speed = 1;
	/**
	 * Stays -1 until setSlot is called.
	 */
	private int slot = -1;
	/**
	 * Stays 9999 until setDistance is called.
	 */
	private float distance = 9999;
	private boolean hidden = false;
	private boolean smallGrid = false;
	private boolean enabled = true;
	private boolean active = false;
	private boolean locked = false;
	private boolean solid = false;
	private boolean touched = false;
	private boolean raceStarted = false;
	// Numero de veces que se ha llamado a setTouched
	private int hitCount = 0;
	// Accesorios que lleve puestos
	private CopyOnWriteArrayList accessories;

	
	
	/**
	 * Every other constructor ends here. The accessory list is created only in this constructor,
	 * so getAccessories never returns null.
	 */
	public Character(String name, String label, a_2 sprite, int level, PlayerState direction) {
		this.setName(name);
		this.setLabel(label);
		this.setSprite(sprite);
		this.setDirection(direction);
		this.setLevel(level);

		accessories = new CopyOnWriteArrayList();
	}

	/**
	 * Leaves the sprite null until setSprite is called, and uses the default direction of the
	 * four-argument form.
	 */
	public Character(String name, String label, int level) {
		this(name, label, null, level);
	}

	/**
	 * Walking-right state DerechaAndando is the default direction.
	 */
	public Character(String name, String label, a_2 sprite, int level) {
		this(name, label, sprite, level, PlayerState.DerechaAndando);
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public a_2 getSprite() {
		return sprite;
	}

	public void setSprite(a_2 sprite) {
		this.sprite = sprite;
	}

	public PlayerState getDirection() {
		return direction;
	}

	public void setDirection(PlayerState direction) {
		this.direction = direction;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		// Clamps into 1..4: setSpeed(0) stores 1, setSpeed(7) stores 4 and setSpeed(3) stores 3.
		if (speed < 1) {
			speed = 1;
		}
		else if (speed > 4) {
			speed = 4;
		}

		this.speed = speed;
	}
	
	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	/**
	 * Matches by compareOrder, not by identity, so any garment that compares equal takes off the
	 * worn instance. Only the first match is removed. Its texture gets e(false) and h(true) before
	 * it leaves the list. A garment that isn't worn leaves everything unchanged.
	 */
	public void removeAccessory(Garment garment) {
		for (int i = 0; i < accessories.size(); i++) {
			if (((Garment)accessories.get(i)).compareOrder(garment) == 0) {
				a_2 texture = ((Garment)accessories.get(i)).getTexture();
				texture.e(false);
				texture.h(true);
				// The break is needed because removing shifts later indexes down, so the loop
				// can't go on from i.
				accessories.remove(accessories.get(i));
				break;
			}
		}
		
	}
	
	public void clearAccessories() {
		// The for-each iterator reads a snapshot taken when the loop starts. Removals inside
		// removeAccessory therefore don't disturb the walk, and every garment present at the start
		// is visited.
		for (Object object : accessories) {
			Garment garment = (Garment)object;
			removeAccessory(garment);
		}
	}

	public void addAccessory(Garment garment) {
		// Aseguramos que no tenemos el mismo ya puesto
		int cant = accessories.size();
		for (int i = 0; i < cant; i++) {
			if (((Garment)accessories.get(i)).compareOrder(garment) == 0) {
				return;
			}
		}

		// Borramos las prendas del mismo tipo si las hubiera
		ArrayList cache = new ArrayList();
		for (Object object : accessories) {
			Garment ge = (Garment)object;
			if (ge.getSlot() == garment.getSlot()) {
				cache.add(ge);
			}
		}
		// Garments are removed from the collected list, not during the scan, so the slot check
		// runs over the whole list first. If several garments share the slot, all of them are
		// removed.
		for (Object object : cache) {
			Garment ge = (Garment)object;
			removeAccessory(ge);
		}

		// Añadimos la nueva
		org.andengine.f.e.a_2.e("Testing", "addAccesorio. Añadiendo uno nuevo");
		accessories.add(garment);
		// The new garment gets half of the sprite's L() and O(), the same values centerOnScreen
		// applies later.
		garment.getTexture().a(sprite.L() / 2, sprite.O() / 2);
		// The garment is already in the list at this point. If the texture's E() is true, it gets
		// e(true), h(false) and a layer one above the sprite's I(). Otherwise it is handed to the
		// sprite's d().
		if (garment.getTexture().E()) {
			garment.getTexture().e(true);
			garment.getTexture().h(false);
			garment.getTexture().c(sprite.I()+1);
		} else
		sprite.d(garment.getTexture());

		
		// Only level 2 gets colour replacement. A ColorReplaceShader is built from a primary and a
		// secondary find/replace pair of four-float arrays, with null as the third argument each
		// time. Other levels leave the texture's shader unchanged.
		if (getLevel() == 2) {
			ColorReplaceConfig config = new ColorReplaceConfig();
			float[] findColor = new float[] {1f, 0.85882354f, 0.62352943f, 1f};
			float[] replaceColor = new float[] {0.6f, 0.33333334f, 0.32156864f, 1f};
			config.setPrimaryColors(findColor, replaceColor, null);
			
			findColor = new float[] {0.84705883f, 0.7294118f, 0.5176471f, 1f};
			replaceColor = new float[] {0.4862745f, 0.27058825f, 0.25882354f, 1f};		
			config.setSecondaryColors(findColor, replaceColor, null);
			ColorReplaceShader shader = new ColorReplaceShader(config);

			garment.getTexture().a(shader);
		}
	}
	
	/**
	 * Uses the same compareOrder test as removeAccessory. The size is read once, which is fine
	 * because nothing is removed inside the loop.
	 */
	public boolean hasAccessory(Garment garment) {
		int cant = accessories.size();
		for (int i = 0; i < cant; i++) {
			if (((Garment)accessories.get(i)).compareOrder(garment) == 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Compares slots with ==, so only the exact ClothingSlot value matches.
	 */
	public boolean containsType(ClothingSlot type) {
		for (Object object : accessories) {
			Garment ge = (Garment)object;
			if (ge.getSlot() == type) {
				return true;
			}
		}
		return false;
	}
	
	public CopyOnWriteArrayList getAccessories() {
		return accessories;
	}
	
	public void vibrate(long[] pattern, int loops, int timeBetween, boolean ignoreSameTimer) {
		sprite.a(pattern, loops, timeBetween, ignoreSameTimer);
		for (Object object : accessories) {
			Garment ge = (Garment)object;
			ge.getTexture().a(pattern, loops, timeBetween, ignoreSameTimer);
		}
	}
	
	public void setLayer(int layer) {
		sprite.j(layer);
		for (Object object : accessories) {
			Garment ge = (Garment)object;
			ge.getTexture().j(layer);
		}
	}
	
	public void resetLayer() {
		sprite.j();
		for (Object object : accessories) {
			Garment ge = (Garment)object;
			ge.getTexture().j();
		}
	}

	public void setFlipped(boolean flippedH, boolean flippedV) {
		sprite.a(flippedH, flippedV);
		for (Object object : accessories) {
			Garment ge = (Garment)object;
			ge.getTexture().a(flippedH, flippedV);
		}
	}
	
	public void setFlippedH(boolean flippedH) {
		// Never flips vertically.
		setFlipped(flippedH, false);
	}
	
	/**
	 * A null modifier does nothing. Otherwise the modifier goes to the garment textures only; the
	 * sprite itself is not passed it.
	 */
	public void setColorModifier(p cm) {
		if (cm != null) {
			int cant = accessories.size();
			for (int i = 0; i < cant; i++) {
				((Garment)accessories.get(i)).getTexture().a(cm);
			}
		}
	}
	
	public void setSmallGrid(boolean smallGrid) {
		this.smallGrid = smallGrid;

		// Stores the flag, then sends 16 (when smallGrid is true) or 32 to g() on the sprite and
		// on every garment. Each garment also gets half of that value, 8f or 16f, through a().
		int newSize = 32;
		if (smallGrid) {
			newSize = 16;
		}

		sprite.g(newSize, newSize);
		int cant = accessories.size();
		for (int i = 0; i < cant; i++) {
			((Garment)accessories.get(i)).getTexture().g(newSize, newSize);
			((Garment)accessories.get(i)).getTexture().a(newSize/2f, newSize/2f);
		}
	}
	
	public boolean isSmallGrid() {
		return smallGrid;
	}
	
	/**
	 * Works like setSmallGrid but with free sizes: setSize(40, 24) gives every texture 40×24, and
	 * each garment then gets 20, 12 through a(). The halves are floats, so an odd width keeps its
	 * .5.
	 */
	public void setSize(float width, float height) {
		sprite.g(width, height);
		for (Object object : accessories) {
			Garment ge = (Garment)object;
			ge.getTexture().g(width, height);
			ge.getTexture().a(width/2, height/2);
		}
	}
	
	/**
	 * Only garments change: each is given half of the sprite's L() and O(), as addAccessory does
	 * for a new garment.
	 */
	public void centerOnScreen() {
		int cant = accessories.size();
		for (int i = 0; i < cant; i++) {
			((Garment)accessories.get(i)).getTexture().a(sprite.L() / 2, sprite.O() / 2);
		}
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getSlot() {
		return slot;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isSolid() {
		return solid;
	}

	public void setSolid(boolean solid) {
		this.solid = solid;
	}

	public boolean isTouched() {
		return touched;
	}

	/**
	 * Every call increments hitCount, even setTouched(false) or setting the same value twice.
	 */
	public void setTouched(boolean touched) {
		this.touched = touched;
		hitCount++;
	}

	public void clearTouchedIfMatch(int hitCount) {
		// Clears touched only if setTouched has not run since the caller read getHitCount. For
		// example, if the caller read 3 and a later setTouched made it 4, clearTouchedIfMatch(3)
		// keeps the flag.
		if (hitCount == this.hitCount) {
			touched = false;
		}
	}

	public int getHitCount() {
		return hitCount;
	}

	public boolean isRaceStarted() {
		return raceStarted;
	}

	public void setRaceStarted(boolean raceStarted) {
		this.raceStarted = raceStarted;
	}

}
