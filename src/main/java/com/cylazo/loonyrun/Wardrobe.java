package com.cylazo.loonyrun;

import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.e.a.c;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Holds every garment in one shared list, built once along with all its textures. Each garment
 * pairs a still "rep" picture with a 7 by 3 animated sheet, a slot and two numbers.
 */
public class Wardrobe {
	
	/**
	 * Set by the first getInstance call and never cleared in this class.
	 */
	private static Wardrobe instance;
	
	/**
	 * Only the first call constructs the wardrobe. Later calls return that same object and ignore
	 * the argument they pass.
	 */
	public static Wardrobe getInstance(c mEngine){
		if(instance == null){
			instance = new Wardrobe(mEngine);
		}
		return instance;
	}
		
	
	/**
	 * Raw list of Garment objects, filled only in the constructor, so index i holds the garment
	 * built with id i. Iterating a CopyOnWriteArrayList walks a snapshot, so readers never see a
	 * change made during their loop.
	 */
	private CopyOnWriteArrayList items;

	/**
	 * Returns the live list itself, not a copy. An add or remove by any caller is seen by every
	 * other holder of the wardrobe and breaks the rule that a garment's id equals its index.
	 */
	public CopyOnWriteArrayList getItems(){
		return items;
	}
	
	@SuppressWarnings("static-access")
	public Wardrobe(c mEngine){		
		Debug.e("Testing","Creando nuevo armario");
		items = new CopyOnWriteArrayList();
		//Recursos de tiendas
		BuildableBitmapTextureAtlas textureAtlas = new BuildableBitmapTextureAtlas(mEngine.o(), 1024, 1024, TextureOptions.i);
		// textureAtlas takes most animated sheets. textureSombrero takes sombrero7-9, gafas8,
		// cara7, camisa11-12, zapatos2-5 and guantes1-3, not only hats. textureRepresentacion
		// takes every rep still. A new sheet has to go into an atlas with room left, otherwise
		// that atlas fails at build().
		BuildableBitmapTextureAtlas textureSombrero = new BuildableBitmapTextureAtlas(mEngine.o(), 1024, 1024, TextureOptions.i);
		BuildableBitmapTextureAtlas textureRepresentacion = new BuildableBitmapTextureAtlas(mEngine.o(), 1024, 1024, TextureOptions.i);
		// The base path is static, so it also applies to every later factory call elsewhere in the
		// app. Every file name below is looked up under gfx/ in the assets, which is why it has to
		// be set before the first createFromAsset call.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	
		// Regions are only reserved here. Their place inside an atlas is chosen by build() in the
		// try block below, so none of them can be drawn before that block has run. Every sheet is
		// cut into the same grid of 7 columns by 3 rows, which gives 21 frames. A sheet drawn on
		// any other grid would be sliced in the wrong places.
		TiledTextureRegion playerSombrero1ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "sombrero1.png", 7, 3);
		// Each animated sheet has a matching "rep" still, and all the stills share the one
		// textureRepresentacion atlas.
		TextureRegion playerSombrero1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "sombrero1rep.png");
		TiledTextureRegion playerSombrero2ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "sombrero2.png", 7, 3);
		TextureRegion playerSombrero2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "sombrero2rep.png");
		TiledTextureRegion playerSombrero3ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "sombrero3.png", 7, 3);
		TextureRegion playerSombrero3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "sombrero3rep.png");
		TiledTextureRegion playerSombrero4ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "sombrero4.png", 7, 3);
		TextureRegion playerSombrero4TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "sombrero4rep.png");
		TiledTextureRegion playerSombrero5ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "sombrero5.png", 7, 3);
		TextureRegion playerSombrero5TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "sombrero5rep.png");
		TiledTextureRegion playerSombrero6ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "sombrero6.png", 7, 3);
		TextureRegion playerSombrero6TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "sombrero6rep.png");
		// From sombrero7 onward, hat sheets go to textureSombrero instead of textureAtlas.
		TiledTextureRegion playerSombrero7ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "sombrero7.png", 7, 3);
		TextureRegion playerSombrero7TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "sombrero7rep.png");
		TiledTextureRegion playerSombrero8ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "sombrero8.png", 7, 3);
		TextureRegion playerSombrero8TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "sombrero8rep.png");
		TiledTextureRegion playerSombrero9ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "sombrero9.png", 7, 3);
		TextureRegion playerSombrero9TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "sombrero9rep.png");
		

		TiledTextureRegion playerGafas1ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "gafas1.png", 7, 3);
		TextureRegion playerGafas1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "gafas1rep.png");
		TiledTextureRegion playerGafas2ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "gafas2.png", 7, 3);
		TextureRegion playerGafas2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "gafas2rep.png");
		TiledTextureRegion playerGafas3ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "gafas3.png", 7, 3);
		TextureRegion playerGafas3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "gafas3rep.png");
		TiledTextureRegion playerGafas4ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "gafas4.png", 7, 3);
		TextureRegion playerGafas4TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "gafas4rep.png");
		TiledTextureRegion playerGafas5ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "gafas5.png", 7, 3);
		TextureRegion playerGafas5TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "gafas5rep.png");
		TiledTextureRegion playerGafas6ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "gafas6.png", 7, 3);
		TextureRegion playerGafas6TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "gafas6rep.png");
		TiledTextureRegion playerGafas7ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "gafas7.png", 7, 3);
		TextureRegion playerGafas7TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "gafas7rep.png");
		// The order in which regions are created here does not decide ids. Only the order of the
		// items.add calls further down does, and gafas8 is added last of all.
		TiledTextureRegion playerGafas8ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "gafas8.png", 7, 3);
		TextureRegion playerGafas8TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "gafas8rep.png");
		
		TiledTextureRegion playerAccesoriosATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "cara1.png", 7, 3);
		TextureRegion playerAccesoriosTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "cara1rep.png");
		TiledTextureRegion playerAccesorios2ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "cara2.png", 7, 3);
		TextureRegion playerAccesorios2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "cara2rep.png");
		TiledTextureRegion playerAccesorios3ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "cara3.png", 7, 3);
		TextureRegion playerAccesorios3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "cara3rep.png");
		TiledTextureRegion playerAccesorios4ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "cara4.png", 7, 3);
		TextureRegion playerAccesorios4TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "cara4rep.png");
		TiledTextureRegion playerAccesorios5ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "cara5.png", 7, 3);
		TextureRegion playerAccesorios5TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "cara5rep.png");
		TiledTextureRegion playerAccesorios6ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "cara6.png", 7, 3);
		TextureRegion playerAccesorios6TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "cara6rep.png");
		TiledTextureRegion playerAccesorios7ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "cara7.png", 7, 3);
		TextureRegion playerAccesorios7TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "cara7rep.png");
		
		TiledTextureRegion playerCamisas1ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "camisa1.png", 7, 3);
		TextureRegion playerCamisas1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa1rep.png");
		TiledTextureRegion playerCamisas2ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "camisa2.png", 7, 3);
		TextureRegion playerCamisas2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa2rep.png");
		TiledTextureRegion playerCamisas3ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "camisa3.png", 7, 3);
		TextureRegion playerCamisas3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa3rep.png");
		TiledTextureRegion playerCamisas4ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "camisa4.png", 7, 3);
		TextureRegion playerCamisas4TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa4rep.png");
		TiledTextureRegion playerCamisas5ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "camisa5.png", 7, 3);
		TextureRegion playerCamisas5TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa5rep.png");
		TiledTextureRegion playerCamisas6ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "camisa6.png", 7, 3);
		TextureRegion playerCamisas6TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa6rep.png");
		TiledTextureRegion playerCamisas7ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "camisa7.png", 7, 3);
		TextureRegion playerCamisas7TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa7rep.png");
		TiledTextureRegion playerCamisas8ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "camisa8.png", 7, 3);
		TextureRegion playerCamisas8TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa8rep.png");
		TiledTextureRegion playerCamisas9ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "camisa9.png", 7, 3);
		TextureRegion playerCamisas9TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa9rep.png");
		TiledTextureRegion playerCamisas10ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "camisa10.png", 7, 3);
		TextureRegion playerCamisas10TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa10rep.png");
		TiledTextureRegion playerCamisas11ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "camisa11.png", 7, 3);
		TextureRegion playerCamisas11TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa11rep.png");
		TiledTextureRegion playerCamisas12ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "camisa12.png", 7, 3);
		TextureRegion playerCamisas12TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "camisa12rep.png");
		
		
		TiledTextureRegion playerPantalones1ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "pantalon1.png", 7, 3);
		TextureRegion playerPantalones1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "pantalon1rep.png");
		TiledTextureRegion playerPantalones2ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "pantalon2.png", 7, 3);
		TextureRegion playerPantalones2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "pantalon2rep.png");
		TiledTextureRegion playerPantalones3ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "pantalon3.png", 7, 3);
		TextureRegion playerPantalones3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "pantalon3rep.png");
		TiledTextureRegion playerPantalones4ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "pantalon4.png", 7, 3);
		TextureRegion playerPantalones4TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "pantalon4rep.png");
		TiledTextureRegion playerPantalones5ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "pantalon5.png", 7, 3);
		TextureRegion playerPantalones5TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "pantalon5rep.png");
		TiledTextureRegion playerPantalones6ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "pantalon6.png", 7, 3);
		TextureRegion playerPantalones6TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "pantalon6rep.png");
		TiledTextureRegion playerPantalones7ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "pantalon7.png", 7, 3);
		TextureRegion playerPantalones7TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "pantalon7rep.png");
		TiledTextureRegion playerPantalones8ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "pantalon8.png", 7, 3);
		TextureRegion playerPantalones8TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "pantalon8rep.png");
		TiledTextureRegion playerPantalones9ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "pantalon9.png", 7, 3);
		TextureRegion playerPantalones9TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "pantalon9rep.png");
		TiledTextureRegion playerPantalones10ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "pantalon10.png", 7, 3);
		TextureRegion playerPantalones10TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "pantalon10rep.png");
		
		
		TiledTextureRegion playerZapatos1ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, mEngine, "zapatos1.png", 7, 3);
		TextureRegion playerZapatos1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "zapatos1rep.png");
		TiledTextureRegion playerZapatos2ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "zapatos2.png", 7, 3);
		TextureRegion playerZapatos2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "zapatos2rep.png");
		TiledTextureRegion playerZapatos3ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "zapatos3.png", 7, 3);
		TextureRegion playerZapatos3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "zapatos3rep.png");
		TiledTextureRegion playerZapatos4ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "zapatos4.png", 7, 3);
		TextureRegion playerZapatos4TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "zapatos4rep.png");
		TiledTextureRegion playerZapatos5ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "zapatos5.png", 7, 3);
		TextureRegion playerZapatos5TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "zapatos5rep.png");
		
		TiledTextureRegion playerGuantes1ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "guantes1.png", 7, 3);
		TextureRegion playerGuantes1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "guantes1rep.png");
		TiledTextureRegion playerGuantes2ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "guantes2.png", 7, 3);
		TextureRegion playerGuantes2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "guantes2rep.png");
		TiledTextureRegion playerGuantes3ATR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureSombrero, mEngine, "guantes3.png", 7, 3);
		TextureRegion playerGuantes3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureRepresentacion, mEngine, "guantes3rep.png");
		
		
		// build() places every region reserved above, and load() then hands the atlas to the
		// texture manager. For each atlas, load() must come after build(). All three builders use
		// 0 for border, spacing and padding, so the regions are packed edge to edge.
		try {
			textureAtlas.build(new BlackPawnTextureAtlasBuilder(0, 0, 0));
			textureAtlas.load();
			textureSombrero.build(new BlackPawnTextureAtlasBuilder(0, 0, 0));
			textureSombrero.load();
			textureRepresentacion.build(new BlackPawnTextureAtlasBuilder(0, 0, 0));
			textureRepresentacion.load();
		} catch (TextureAtlasBuilderException exception) {
			// A failure is only logged. All three atlases share one try block, so if textureAtlas
			// fails, the other two are neither built nor loaded. The garments below are still
			// created from the unplaced regions.
			Debug.b(exception);
		}
		
		// Every sprite below uses this same manager.
		VertexBufferObjectManager textureManager = mEngine.n();
		
		// Each id is items.size() read just before its own add, so it always equals the garment's
		// index. This call gets 0 and the next gets 1. Moving, inserting or deleting an add
		// renumbers every garment after it. Sombrero takes ids 0 to 5 here. Each entry sets
		// exactly one of the two numbers after the slot and leaves the other 0, as in 2900,0 here
		// and 0,300 two lines down. All sprites start at 0,0, and nothing in this class moves
		// them.
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerSombrero1TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerSombrero1ATR, textureManager), ClothingSlot.Sombrero,2900,0,items.size()));
		// The id in this message is literal text. It matches only because the list was empty
		// before this add.
		Debug.e("Testing","Añadida prenda con id = 0");	
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerSombrero2TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerSombrero2ATR, textureManager), ClothingSlot.Sombrero,2100,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerSombrero3TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerSombrero3ATR, textureManager), ClothingSlot.Sombrero,0,300,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerSombrero4TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerSombrero4ATR, textureManager), ClothingSlot.Sombrero,1600,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerSombrero5TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerSombrero5ATR, textureManager), ClothingSlot.Sombrero,5500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerSombrero6TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerSombrero6ATR, textureManager), ClothingSlot.Sombrero,4300,0,items.size()));

		// Gafas take ids 6 to 12.
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGafas1TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGafas1ATR, textureManager), ClothingSlot.Gafas,1200,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGafas2TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGafas2ATR, textureManager), ClothingSlot.Gafas,2300,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGafas3TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGafas3ATR, textureManager), ClothingSlot.Gafas,1750,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGafas4TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGafas4ATR, textureManager), ClothingSlot.Gafas,3000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGafas5TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGafas5ATR, textureManager), ClothingSlot.Gafas,3500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGafas6TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGafas6ATR, textureManager), ClothingSlot.Gafas,4000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGafas7TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGafas7ATR, textureManager), ClothingSlot.Gafas,0,40,items.size()));

		// AccesorioCara takes ids 13 to 18.
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerAccesoriosTR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerAccesoriosATR, textureManager), ClothingSlot.AccesorioCara,2500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerAccesorios2TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerAccesorios2ATR, textureManager), ClothingSlot.AccesorioCara,400,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerAccesorios3TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerAccesorios3ATR, textureManager), ClothingSlot.AccesorioCara,600,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerAccesorios4TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerAccesorios4ATR, textureManager), ClothingSlot.AccesorioCara,1500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerAccesorios5TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerAccesorios5ATR, textureManager), ClothingSlot.AccesorioCara,2500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerAccesorios6TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerAccesorios6ATR, textureManager), ClothingSlot.AccesorioCara,0,50,items.size()));
		
		// Camisa takes ids 19 to 28 here.
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas1TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas1ATR, textureManager), ClothingSlot.Camisa,500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas2TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas2ATR, textureManager), ClothingSlot.Camisa,750,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas3TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas3ATR, textureManager), ClothingSlot.Camisa,0,500,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas4TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas4ATR, textureManager), ClothingSlot.Camisa,1500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas5TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas5ATR, textureManager), ClothingSlot.Camisa,2000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas6TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas6ATR, textureManager), ClothingSlot.Camisa,2500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas7TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas7ATR, textureManager), ClothingSlot.Camisa,3000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas8TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas8ATR, textureManager), ClothingSlot.Camisa,7000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas9TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas9ATR, textureManager), ClothingSlot.Camisa,5000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas10TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas10ATR, textureManager), ClothingSlot.Camisa,10000,0,items.size()));
		
		// Pantalon takes ids 29 to 38.
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerPantalones1TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerPantalones1ATR, textureManager), ClothingSlot.Pantalon,1500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerPantalones2TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerPantalones2ATR, textureManager), ClothingSlot.Pantalon,800,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerPantalones3TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerPantalones3ATR, textureManager), ClothingSlot.Pantalon,0,400,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerPantalones4TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerPantalones4ATR, textureManager), ClothingSlot.Pantalon,4000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerPantalones5TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerPantalones5ATR, textureManager), ClothingSlot.Pantalon,1000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerPantalones6TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerPantalones6ATR, textureManager), ClothingSlot.Pantalon,1750,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerPantalones7TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerPantalones7ATR, textureManager), ClothingSlot.Pantalon,2000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerPantalones8TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerPantalones8ATR, textureManager), ClothingSlot.Pantalon,6000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerPantalones9TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerPantalones9ATR, textureManager), ClothingSlot.Pantalon,7500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerPantalones10TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerPantalones10ATR, textureManager), ClothingSlot.Pantalon,9000,0,items.size()));
		
		
		// Zapatos take ids 39 to 43.
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerZapatos1TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerZapatos1ATR, textureManager), ClothingSlot.Zapatos,9500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerZapatos2TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerZapatos2ATR, textureManager), ClothingSlot.Zapatos,0,100,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerZapatos3TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerZapatos3ATR, textureManager), ClothingSlot.Zapatos,2750,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerZapatos4TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerZapatos4ATR, textureManager), ClothingSlot.Zapatos,1900,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerZapatos5TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerZapatos5ATR, textureManager), ClothingSlot.Zapatos,4500,0,items.size()));
		
		// Guantes take ids 44 to 46.
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGuantes1TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGuantes1ATR, textureManager), ClothingSlot.Guantes,750,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGuantes2TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGuantes2ATR, textureManager), ClothingSlot.Guantes,900,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGuantes3TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGuantes3ATR, textureManager), ClothingSlot.Guantes,0,250,items.size()));
		
		// These garments come after all the slot groups, so every earlier id stays the same.
		// camisa11 and camisa12 get 47 and 48, sombrero7 to 9 get 49 to 51, cara7 gets 52 and
		// gafas8 gets 53, for 54 garments in all. Ids within one slot are therefore not one
		// unbroken range: Camisa holds 19 to 28 and also 47 to 48, and Sombrero holds 0 to 5 and
		// also 49 to 51.
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas11TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas11ATR, textureManager), ClothingSlot.Camisa,6000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerCamisas12TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerCamisas12ATR, textureManager), ClothingSlot.Camisa,3500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerSombrero7TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerSombrero7ATR, textureManager), ClothingSlot.Sombrero,4000,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerSombrero8TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerSombrero8ATR, textureManager), ClothingSlot.Sombrero,3500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerSombrero9TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerSombrero9ATR, textureManager), ClothingSlot.Sombrero,2500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerAccesorios7TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerAccesorios7ATR, textureManager), ClothingSlot.AccesorioCara,2500,0,items.size()));
		items.add(new Garment(new Sprite(0.0f, 0.0f, playerGafas8TR, textureManager), new AnimatedSprite(0.0f, 0.0f, playerGafas8ATR, textureManager), ClothingSlot.Gafas,2500,0,items.size()));
		Debug.e("Testing","Armario creado");	
	}
	
}
