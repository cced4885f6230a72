/*
 * Holds one wearable item: the j body and sprite, the a_2 texture, its ClothingSlot, coin and gem
 * prices, a dropped flag and a sort order. Garments compare by order alone, so sorting them puts
 * lower order values first. No constructor sets the sprite; it is attached later through
 * setSprite, and setDropped acts on it only after that.
 */
package com.cylazo.loonyrun;

public class Garment implements Comparable {

    private org.andengine.c.g.a_2 texture;
    private org.andengine.c.g.j body;
    private org.andengine.c.g.j sprite;
    private int coinPrice;
    private int gemPrice;
    private boolean dropped = false;
    private ClothingSlot slot;
    private int order;

    @Override
    public int compareTo(Object another) {
        // The argument must be a Garment; any other type throws ClassCastException at the cast.
        return compareOrder((Garment)another);
    }

    public Garment(org.andengine.c.g.j body, org.andengine.c.g.a_2 texture, ClothingSlot slot, boolean dropped, int coinPrice, int gemPrice, int order){
        this.setBody(body);
        this.setTexture(texture);
        this.setSlot(slot);
        this.setDropped(dropped);
        this.setPrices(coinPrice, gemPrice);
        this.setOrder(order);
    }

    /**
     * Copies the body, slot, dropped flag, prices and order of the given garment but uses the new
     * texture; the sprite is not copied and stays null.
     */
    public Garment(Garment garment, org.andengine.c.g.a_2 texture){
        this(garment.getBody(),texture,garment.getSlot(),garment.isDropped(), garment.getCoinPrice(), garment.getGemPrice(), garment.getOrder());
    }

    /**
     * Here dropped starts false.
     */
    public Garment(org.andengine.c.g.j body, org.andengine.c.g.a_2 texture, ClothingSlot slot, int coinPrice, int gemPrice, int order){
        this(body,texture,slot,false,coinPrice, gemPrice, order);
    }

    public ClothingSlot getSlot() {
        return slot;
    }

    public void setSlot(ClothingSlot slot) {
        this.slot = slot;
    }

    public int getCoinPrice(){
        return this.coinPrice;
    }

    public int getGemPrice(){
        return this.gemPrice;
    }

    public void setPrices(int coinPrice, int gemPrice){
        this.coinPrice=coinPrice;
        this.gemPrice=gemPrice;
    }

    public org.andengine.c.g.a_2 getTexture() {
        return texture;
    }

    public void setTexture(org.andengine.c.g.a_2 texture) {
        this.texture = texture;
    }

    public org.andengine.c.g.j getBody() {
        return body;
    }

    public void setBody(org.andengine.c.g.j body) {
        this.body = body;
    }

    public boolean isDropped(){
        return this.dropped;
    }

    public void setDropped(boolean dropped) {
        this.dropped=dropped;
        // When the flag is set to true on a garment that has a sprite, three calls are made on it,
        // the middle one passing J() less 1500. Setting false, or calling from a constructor while
        // the sprite is still null, only stores the flag.
        if(this.sprite!=null && this.dropped==true){
            sprite.e(false);
            sprite.e(sprite.J()-1500.0F);
            sprite.h(true);
        }
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public org.andengine.c.g.j getSprite() {
        return sprite;
    }

    public void setSprite(org.andengine.c.g.j sprite) {
        this.sprite = sprite;
    }

    public int compareOrder(Garment other) {
        // Returns -1, 0 or 1 instead of a subtraction, so large orders cannot overflow: order 3
        // against 5 gives -1, and 3 against 3 gives 0.
        return this.order==other.getOrder()?0:(this.order>other.getOrder()?1:-1);
    }
}
