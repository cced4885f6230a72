/*
 * Builds a fixed list of Garment objects and hands the same list to every caller. getInstance
 * creates the single Wardrobe on its first call and returns it on every later call. The
 * constructor works in three stages. First it passes two image files per piece to b_2.a, against
 * three objects created up front. Next it calls a and g on each of those three objects inside one
 * try block. Last it pairs each piece's two results into a Garment with a ClothingSlot, two
 * numbers and a sequential id, and the items list is the only state it keeps.
 */
package com.cylazo.loonyrun;

import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.e.a.c;
import org.andengine.c.g.a_2;
import org.andengine.c.g.j;
import org.andengine.opengl.d.h;
import org.andengine.opengl.d.a.a.b_2;
import org.andengine.opengl.d.a.b.a.f;
import org.andengine.opengl.d.d.d;
import org.andengine.opengl.e.g;

public class Wardrobe {
	
	/**
	 * Null until the first getInstance call, then the same object for as long as the class stays
	 * loaded; nothing here ever resets it.
	 */
	private static Wardrobe instance;
	
	/**
	 * The activity argument is read only when instance is still null. Later calls return the
	 * existing Wardrobe whatever activity they pass, so every resource stays built from the first
	 * activity's o() and n() values.
	 */
	public static Wardrobe getInstance(c activity){
		if(instance == null){
			instance = new Wardrobe(activity);
		}
		return instance;
	}
		
	
	/**
	 * Filled once by the constructor with 54 Garment objects in a fixed order. Each Garment gets
	 * an id equal to its index in this list, because items.size() is read just before each add.
	 */
	private CopyOnWriteArrayList items;

	/**
	 * Returns the live list itself, not a copy, so any add or remove by a caller changes what
	 * every later caller sees and can break the rule that an id equals its index.
	 * CopyOnWriteArrayList iterators walk a snapshot taken when iteration starts, so a loop over
	 * it does not throw if the list changes meanwhile.
	 */
	public CopyOnWriteArrayList getItems(){
		return items;
	}
	
	/**
	 * Runs three stages in a fixed order. Every b_2.a call comes first, then a and g on the three
	 * objects, then every Garment is built from the values those calls returned, so a new piece
	 * needs its b_2.a calls above the try block and its Garment below it.
	 */
	@SuppressWarnings("static-access")
	public Wardrobe(c activity){		
		org.andengine.f.e.a_2.e("Testing","Creando nuevo armario");
		// Created before any Garment is added, so the first items.size() read is 0 and the ids
		// start there.
		items = new CopyOnWriteArrayList();
		//Recursos de tiendas
		org.andengine.opengl.d.a.a.c textureAtlas = new org.andengine.opengl.d.a.a.c(activity.o(), 1024, 1024, h.i);
		// Despite its name, this object takes more than sombrero files: sombrero7 to 9, gafas8,
		// cara7, camisa11 and 12, zapatos2 to 5 and guantes1 to 3 all go here.
		org.andengine.opengl.d.a.a.c textureSombrero = new org.andengine.opengl.d.a.a.c(activity.o(), 1024, 1024, h.i);
		org.andengine.opengl.d.a.a.c textureRepresentacion = new org.andengine.opengl.d.a.a.c(activity.o(), 1024, 1024, h.i);
		// Called with "gfx/" before any call that names a file; none of the file names below carry
		// a directory.
		b_2.a("gfx/");
	
		// Every piece follows the same pattern. The plain file goes to textureAtlas or
		// textureSombrero with the arguments 7 and 3 and returns an org.andengine.opengl.d.d.c,
		// while its rep file goes to textureRepresentacion and returns a d. The two values later
		// go into the same Garment.
		org.andengine.opengl.d.d.c playerSombrero1ATR = b_2.a(textureAtlas, activity, "sombrero1.png", 7, 3);
		d playerSombrero1TR = b_2.a(textureRepresentacion, activity, "sombrero1rep.png");
		org.andengine.opengl.d.d.c playerSombrero2ATR = b_2.a(textureAtlas, activity, "sombrero2.png", 7, 3);
		d playerSombrero2TR = b_2.a(textureRepresentacion, activity, "sombrero2rep.png");
		org.andengine.opengl.d.d.c playerSombrero3ATR = b_2.a(textureAtlas, activity, "sombrero3.png", 7, 3);
		d playerSombrero3TR = b_2.a(textureRepresentacion, activity, "sombrero3rep.png");
		org.andengine.opengl.d.d.c playerSombrero4ATR = b_2.a(textureAtlas, activity, "sombrero4.png", 7, 3);
		d playerSombrero4TR = b_2.a(textureRepresentacion, activity, "sombrero4rep.png");
		org.andengine.opengl.d.d.c playerSombrero5ATR = b_2.a(textureAtlas, activity, "sombrero5.png", 7, 3);
		d playerSombrero5TR = b_2.a(textureRepresentacion, activity, "sombrero5rep.png");
		org.andengine.opengl.d.d.c playerSombrero6ATR = b_2.a(textureAtlas, activity, "sombrero6.png", 7, 3);
		d playerSombrero6TR = b_2.a(textureRepresentacion, activity, "sombrero6rep.png");
		// From sombrero7 on, the plain files go to textureSombrero instead of textureAtlas; their
		// rep files still go to textureRepresentacion.
		org.andengine.opengl.d.d.c playerSombrero7ATR = b_2.a(textureSombrero, activity, "sombrero7.png", 7, 3);
		d playerSombrero7TR = b_2.a(textureRepresentacion, activity, "sombrero7rep.png");
		org.andengine.opengl.d.d.c playerSombrero8ATR = b_2.a(textureSombrero, activity, "sombrero8.png", 7, 3);
		d playerSombrero8TR = b_2.a(textureRepresentacion, activity, "sombrero8rep.png");
		org.andengine.opengl.d.d.c playerSombrero9ATR = b_2.a(textureSombrero, activity, "sombrero9.png", 7, 3);
		d playerSombrero9TR = b_2.a(textureRepresentacion, activity, "sombrero9rep.png");
		

		// gafas1 to 7 go to textureAtlas and only gafas8 goes to textureSombrero.
		org.andengine.opengl.d.d.c playerGafas1ATR = b_2.a(textureAtlas, activity, "gafas1.png", 7, 3);
		d playerGafas1TR = b_2.a(textureRepresentacion, activity, "gafas1rep.png");
		org.andengine.opengl.d.d.c playerGafas2ATR = b_2.a(textureAtlas, activity, "gafas2.png", 7, 3);
		d playerGafas2TR = b_2.a(textureRepresentacion, activity, "gafas2rep.png");
		org.andengine.opengl.d.d.c playerGafas3ATR = b_2.a(textureAtlas, activity, "gafas3.png", 7, 3);
		d playerGafas3TR = b_2.a(textureRepresentacion, activity, "gafas3rep.png");
		org.andengine.opengl.d.d.c playerGafas4ATR = b_2.a(textureAtlas, activity, "gafas4.png", 7, 3);
		d playerGafas4TR = b_2.a(textureRepresentacion, activity, "gafas4rep.png");
		org.andengine.opengl.d.d.c playerGafas5ATR = b_2.a(textureAtlas, activity, "gafas5.png", 7, 3);
		d playerGafas5TR = b_2.a(textureRepresentacion, activity, "gafas5rep.png");
		org.andengine.opengl.d.d.c playerGafas6ATR = b_2.a(textureAtlas, activity, "gafas6.png", 7, 3);
		d playerGafas6TR = b_2.a(textureRepresentacion, activity, "gafas6rep.png");
		org.andengine.opengl.d.d.c playerGafas7ATR = b_2.a(textureAtlas, activity, "gafas7.png", 7, 3);
		d playerGafas7TR = b_2.a(textureRepresentacion, activity, "gafas7rep.png");
		org.andengine.opengl.d.d.c playerGafas8ATR = b_2.a(textureSombrero, activity, "gafas8.png", 7, 3);
		d playerGafas8TR = b_2.a(textureRepresentacion, activity, "gafas8rep.png");
		
		// These variables drop the digit for the first piece (playerAccesoriosATR,
		// playerAccesoriosTR), yet they hold cara1.png and cara1rep.png; the later ones carry 2 to
		// 7.
		org.andengine.opengl.d.d.c playerAccesoriosATR = b_2.a(textureAtlas, activity, "cara1.png", 7, 3);
		d playerAccesoriosTR = b_2.a(textureRepresentacion, activity, "cara1rep.png");
		org.andengine.opengl.d.d.c playerAccesorios2ATR = b_2.a(textureAtlas, activity, "cara2.png", 7, 3);
		d playerAccesorios2TR = b_2.a(textureRepresentacion, activity, "cara2rep.png");
		org.andengine.opengl.d.d.c playerAccesorios3ATR = b_2.a(textureAtlas, activity, "cara3.png", 7, 3);
		d playerAccesorios3TR = b_2.a(textureRepresentacion, activity, "cara3rep.png");
		org.andengine.opengl.d.d.c playerAccesorios4ATR = b_2.a(textureAtlas, activity, "cara4.png", 7, 3);
		d playerAccesorios4TR = b_2.a(textureRepresentacion, activity, "cara4rep.png");
		org.andengine.opengl.d.d.c playerAccesorios5ATR = b_2.a(textureAtlas, activity, "cara5.png", 7, 3);
		d playerAccesorios5TR = b_2.a(textureRepresentacion, activity, "cara5rep.png");
		org.andengine.opengl.d.d.c playerAccesorios6ATR = b_2.a(textureAtlas, activity, "cara6.png", 7, 3);
		d playerAccesorios6TR = b_2.a(textureRepresentacion, activity, "cara6rep.png");
		org.andengine.opengl.d.d.c playerAccesorios7ATR = b_2.a(textureSombrero, activity, "cara7.png", 7, 3);
		d playerAccesorios7TR = b_2.a(textureRepresentacion, activity, "cara7rep.png");
		
		// camisa1 to 10 go to textureAtlas and camisa11 and 12 go to textureSombrero. The last two
		// are added to items at the very end, not beside the other Camisa entries.
		org.andengine.opengl.d.d.c playerCamisas1ATR = b_2.a(textureAtlas, activity, "camisa1.png", 7, 3);
		d playerCamisas1TR = b_2.a(textureRepresentacion, activity, "camisa1rep.png");
		org.andengine.opengl.d.d.c playerCamisas2ATR = b_2.a(textureAtlas, activity, "camisa2.png", 7, 3);
		d playerCamisas2TR = b_2.a(textureRepresentacion, activity, "camisa2rep.png");
		org.andengine.opengl.d.d.c playerCamisas3ATR = b_2.a(textureAtlas, activity, "camisa3.png", 7, 3);
		d playerCamisas3TR = b_2.a(textureRepresentacion, activity, "camisa3rep.png");
		org.andengine.opengl.d.d.c playerCamisas4ATR = b_2.a(textureAtlas, activity, "camisa4.png", 7, 3);
		d playerCamisas4TR = b_2.a(textureRepresentacion, activity, "camisa4rep.png");
		org.andengine.opengl.d.d.c playerCamisas5ATR = b_2.a(textureAtlas, activity, "camisa5.png", 7, 3);
		d playerCamisas5TR = b_2.a(textureRepresentacion, activity, "camisa5rep.png");
		org.andengine.opengl.d.d.c playerCamisas6ATR = b_2.a(textureAtlas, activity, "camisa6.png", 7, 3);
		d playerCamisas6TR = b_2.a(textureRepresentacion, activity, "camisa6rep.png");
		org.andengine.opengl.d.d.c playerCamisas7ATR = b_2.a(textureAtlas, activity, "camisa7.png", 7, 3);
		d playerCamisas7TR = b_2.a(textureRepresentacion, activity, "camisa7rep.png");
		org.andengine.opengl.d.d.c playerCamisas8ATR = b_2.a(textureAtlas, activity, "camisa8.png", 7, 3);
		d playerCamisas8TR = b_2.a(textureRepresentacion, activity, "camisa8rep.png");
		org.andengine.opengl.d.d.c playerCamisas9ATR = b_2.a(textureAtlas, activity, "camisa9.png", 7, 3);
		d playerCamisas9TR = b_2.a(textureRepresentacion, activity, "camisa9rep.png");
		org.andengine.opengl.d.d.c playerCamisas10ATR = b_2.a(textureAtlas, activity, "camisa10.png", 7, 3);
		d playerCamisas10TR = b_2.a(textureRepresentacion, activity, "camisa10rep.png");
		org.andengine.opengl.d.d.c playerCamisas11ATR = b_2.a(textureSombrero, activity, "camisa11.png", 7, 3);
		d playerCamisas11TR = b_2.a(textureRepresentacion, activity, "camisa11rep.png");
		org.andengine.opengl.d.d.c playerCamisas12ATR = b_2.a(textureSombrero, activity, "camisa12.png", 7, 3);
		d playerCamisas12TR = b_2.a(textureRepresentacion, activity, "camisa12rep.png");
		
		
		// All ten pantalon files go to textureAtlas.
		org.andengine.opengl.d.d.c playerPantalones1ATR = b_2.a(textureAtlas, activity, "pantalon1.png", 7, 3);
		d playerPantalones1TR = b_2.a(textureRepresentacion, activity, "pantalon1rep.png");
		org.andengine.opengl.d.d.c playerPantalones2ATR = b_2.a(textureAtlas, activity, "pantalon2.png", 7, 3);
		d playerPantalones2TR = b_2.a(textureRepresentacion, activity, "pantalon2rep.png");
		org.andengine.opengl.d.d.c playerPantalones3ATR = b_2.a(textureAtlas, activity, "pantalon3.png", 7, 3);
		d playerPantalones3TR = b_2.a(textureRepresentacion, activity, "pantalon3rep.png");
		org.andengine.opengl.d.d.c playerPantalones4ATR = b_2.a(textureAtlas, activity, "pantalon4.png", 7, 3);
		d playerPantalones4TR = b_2.a(textureRepresentacion, activity, "pantalon4rep.png");
		org.andengine.opengl.d.d.c playerPantalones5ATR = b_2.a(textureAtlas, activity, "pantalon5.png", 7, 3);
		d playerPantalones5TR = b_2.a(textureRepresentacion, activity, "pantalon5rep.png");
		org.andengine.opengl.d.d.c playerPantalones6ATR = b_2.a(textureAtlas, activity, "pantalon6.png", 7, 3);
		d playerPantalones6TR = b_2.a(textureRepresentacion, activity, "pantalon6rep.png");
		org.andengine.opengl.d.d.c playerPantalones7ATR = b_2.a(textureAtlas, activity, "pantalon7.png", 7, 3);
		d playerPantalones7TR = b_2.a(textureRepresentacion, activity, "pantalon7rep.png");
		org.andengine.opengl.d.d.c playerPantalones8ATR = b_2.a(textureAtlas, activity, "pantalon8.png", 7, 3);
		d playerPantalones8TR = b_2.a(textureRepresentacion, activity, "pantalon8rep.png");
		org.andengine.opengl.d.d.c playerPantalones9ATR = b_2.a(textureAtlas, activity, "pantalon9.png", 7, 3);
		d playerPantalones9TR = b_2.a(textureRepresentacion, activity, "pantalon9rep.png");
		org.andengine.opengl.d.d.c playerPantalones10ATR = b_2.a(textureAtlas, activity, "pantalon10.png", 7, 3);
		d playerPantalones10TR = b_2.a(textureRepresentacion, activity, "pantalon10rep.png");
		
		
		// Only zapatos1 goes to textureAtlas; zapatos2 to 5 go to textureSombrero.
		org.andengine.opengl.d.d.c playerZapatos1ATR = b_2.a(textureAtlas, activity, "zapatos1.png", 7, 3);
		d playerZapatos1TR = b_2.a(textureRepresentacion, activity, "zapatos1rep.png");
		org.andengine.opengl.d.d.c playerZapatos2ATR = b_2.a(textureSombrero, activity, "zapatos2.png", 7, 3);
		d playerZapatos2TR = b_2.a(textureRepresentacion, activity, "zapatos2rep.png");
		org.andengine.opengl.d.d.c playerZapatos3ATR = b_2.a(textureSombrero, activity, "zapatos3.png", 7, 3);
		d playerZapatos3TR = b_2.a(textureRepresentacion, activity, "zapatos3rep.png");
		org.andengine.opengl.d.d.c playerZapatos4ATR = b_2.a(textureSombrero, activity, "zapatos4.png", 7, 3);
		d playerZapatos4TR = b_2.a(textureRepresentacion, activity, "zapatos4rep.png");
		org.andengine.opengl.d.d.c playerZapatos5ATR = b_2.a(textureSombrero, activity, "zapatos5.png", 7, 3);
		d playerZapatos5TR = b_2.a(textureRepresentacion, activity, "zapatos5rep.png");
		
		// All three guantes files go to textureSombrero.
		org.andengine.opengl.d.d.c playerGuantes1ATR = b_2.a(textureSombrero, activity, "guantes1.png", 7, 3);
		d playerGuantes1TR = b_2.a(textureRepresentacion, activity, "guantes1rep.png");
		org.andengine.opengl.d.d.c playerGuantes2ATR = b_2.a(textureSombrero, activity, "guantes2.png", 7, 3);
		d playerGuantes2TR = b_2.a(textureRepresentacion, activity, "guantes2rep.png");
		org.andengine.opengl.d.d.c playerGuantes3ATR = b_2.a(textureSombrero, activity, "guantes3.png", 7, 3);
		d playerGuantes3TR = b_2.a(textureRepresentacion, activity, "guantes3rep.png");
		
		
		// A throw of f from any of the six calls skips the rest of the block. If textureAtlas.g()
		// throws, for example, a and g never run on textureSombrero or textureRepresentacion. Each
		// object first receives a new org.andengine.opengl.d.a.b.a.a_2 built with 0, 0, 0 and then
		// g().
		try {
			textureAtlas.a(new org.andengine.opengl.d.a.b.a.a_2(0, 0, 0));
			textureAtlas.g();
			textureSombrero.a(new org.andengine.opengl.d.a.b.a.a_2(0, 0, 0));
			textureSombrero.g();
			textureRepresentacion.a(new org.andengine.opengl.d.a.b.a.a_2(0, 0, 0));
			textureRepresentacion.g();
		} catch (f exception) {
			// The exception goes to org.andengine.f.e.a_2.b and is not rethrown. The constructor
			// still builds all 54 Garment objects, and getInstance still stores and returns the
			// Wardrobe.
			org.andengine.f.e.a_2.b(exception);
		}
		
		// One value from activity.n() is passed to all 108 j and a_2 objects built below.
		g vbo = activity.n();
		
		// Each Garment gets a j built at 0,0 from the rep value and an a_2 built at 0,0 from the
		// plain value of the same numbered piece. Swapping either variable would give one garment
		// the images of two different pieces. The last argument is items.size() read before the
		// add, so this entry gets id 0.
		items.add(new Garment(new j(0.0f, 0.0f, playerSombrero1TR, vbo), new a_2(0.0f, 0.0f, playerSombrero1ATR, vbo), ClothingSlot.Sombrero,2900,0,items.size()));
		// Logged only after this first add; the id in the message matches the size read on the
		// line above, which was 0.
		org.andengine.f.e.a_2.e("Testing","Añadida prenda con id = 0");	
		items.add(new Garment(new j(0.0f, 0.0f, playerSombrero2TR, vbo), new a_2(0.0f, 0.0f, playerSombrero2ATR, vbo), ClothingSlot.Sombrero,2100,0,items.size()));
		// In every entry exactly one of the two numbers is non-zero. Most set the first, but this
		// one sets the second to 300, as do six other entries across the slots.
		items.add(new Garment(new j(0.0f, 0.0f, playerSombrero3TR, vbo), new a_2(0.0f, 0.0f, playerSombrero3ATR, vbo), ClothingSlot.Sombrero,0,300,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerSombrero4TR, vbo), new a_2(0.0f, 0.0f, playerSombrero4ATR, vbo), ClothingSlot.Sombrero,1600,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerSombrero5TR, vbo), new a_2(0.0f, 0.0f, playerSombrero5ATR, vbo), ClothingSlot.Sombrero,5500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerSombrero6TR, vbo), new a_2(0.0f, 0.0f, playerSombrero6ATR, vbo), ClothingSlot.Sombrero,4300,0,items.size()));

		// The Gafas entries take ids 6 to 12, because six Sombrero entries were added before them.
		items.add(new Garment(new j(0.0f, 0.0f, playerGafas1TR, vbo), new a_2(0.0f, 0.0f, playerGafas1ATR, vbo), ClothingSlot.Gafas,1200,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerGafas2TR, vbo), new a_2(0.0f, 0.0f, playerGafas2ATR, vbo), ClothingSlot.Gafas,2300,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerGafas3TR, vbo), new a_2(0.0f, 0.0f, playerGafas3ATR, vbo), ClothingSlot.Gafas,1750,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerGafas4TR, vbo), new a_2(0.0f, 0.0f, playerGafas4ATR, vbo), ClothingSlot.Gafas,3000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerGafas5TR, vbo), new a_2(0.0f, 0.0f, playerGafas5ATR, vbo), ClothingSlot.Gafas,3500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerGafas6TR, vbo), new a_2(0.0f, 0.0f, playerGafas6ATR, vbo), ClothingSlot.Gafas,4000,0,items.size()));
		// Like the other single-second-number entries, this sets the first number to 0 and the
		// second to 40.
		items.add(new Garment(new j(0.0f, 0.0f, playerGafas7TR, vbo), new a_2(0.0f, 0.0f, playerGafas7ATR, vbo), ClothingSlot.Gafas,0,40,items.size()));

		// ids 13 to 18. playerAccesoriosTR and playerAccesoriosATR here hold the cara1 images.
		items.add(new Garment(new j(0.0f, 0.0f, playerAccesoriosTR, vbo), new a_2(0.0f, 0.0f, playerAccesoriosATR, vbo), ClothingSlot.AccesorioCara,2500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerAccesorios2TR, vbo), new a_2(0.0f, 0.0f, playerAccesorios2ATR, vbo), ClothingSlot.AccesorioCara,400,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerAccesorios3TR, vbo), new a_2(0.0f, 0.0f, playerAccesorios3ATR, vbo), ClothingSlot.AccesorioCara,600,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerAccesorios4TR, vbo), new a_2(0.0f, 0.0f, playerAccesorios4ATR, vbo), ClothingSlot.AccesorioCara,1500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerAccesorios5TR, vbo), new a_2(0.0f, 0.0f, playerAccesorios5ATR, vbo), ClothingSlot.AccesorioCara,2500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerAccesorios6TR, vbo), new a_2(0.0f, 0.0f, playerAccesorios6ATR, vbo), ClothingSlot.AccesorioCara,0,50,items.size()));
		
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas1TR, vbo), new a_2(0.0f, 0.0f, playerCamisas1ATR, vbo), ClothingSlot.Camisa,500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas2TR, vbo), new a_2(0.0f, 0.0f, playerCamisas2ATR, vbo), ClothingSlot.Camisa,750,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas3TR, vbo), new a_2(0.0f, 0.0f, playerCamisas3ATR, vbo), ClothingSlot.Camisa,0,500,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas4TR, vbo), new a_2(0.0f, 0.0f, playerCamisas4ATR, vbo), ClothingSlot.Camisa,1500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas5TR, vbo), new a_2(0.0f, 0.0f, playerCamisas5ATR, vbo), ClothingSlot.Camisa,2000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas6TR, vbo), new a_2(0.0f, 0.0f, playerCamisas6ATR, vbo), ClothingSlot.Camisa,2500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas7TR, vbo), new a_2(0.0f, 0.0f, playerCamisas7ATR, vbo), ClothingSlot.Camisa,3000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas8TR, vbo), new a_2(0.0f, 0.0f, playerCamisas8ATR, vbo), ClothingSlot.Camisa,7000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas9TR, vbo), new a_2(0.0f, 0.0f, playerCamisas9ATR, vbo), ClothingSlot.Camisa,5000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas10TR, vbo), new a_2(0.0f, 0.0f, playerCamisas10ATR, vbo), ClothingSlot.Camisa,10000,0,items.size()));
		
		items.add(new Garment(new j(0.0f, 0.0f, playerPantalones1TR, vbo), new a_2(0.0f, 0.0f, playerPantalones1ATR, vbo), ClothingSlot.Pantalon,1500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerPantalones2TR, vbo), new a_2(0.0f, 0.0f, playerPantalones2ATR, vbo), ClothingSlot.Pantalon,800,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerPantalones3TR, vbo), new a_2(0.0f, 0.0f, playerPantalones3ATR, vbo), ClothingSlot.Pantalon,0,400,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerPantalones4TR, vbo), new a_2(0.0f, 0.0f, playerPantalones4ATR, vbo), ClothingSlot.Pantalon,4000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerPantalones5TR, vbo), new a_2(0.0f, 0.0f, playerPantalones5ATR, vbo), ClothingSlot.Pantalon,1000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerPantalones6TR, vbo), new a_2(0.0f, 0.0f, playerPantalones6ATR, vbo), ClothingSlot.Pantalon,1750,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerPantalones7TR, vbo), new a_2(0.0f, 0.0f, playerPantalones7ATR, vbo), ClothingSlot.Pantalon,2000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerPantalones8TR, vbo), new a_2(0.0f, 0.0f, playerPantalones8ATR, vbo), ClothingSlot.Pantalon,6000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerPantalones9TR, vbo), new a_2(0.0f, 0.0f, playerPantalones9ATR, vbo), ClothingSlot.Pantalon,7500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerPantalones10TR, vbo), new a_2(0.0f, 0.0f, playerPantalones10ATR, vbo), ClothingSlot.Pantalon,9000,0,items.size()));
		
		
		items.add(new Garment(new j(0.0f, 0.0f, playerZapatos1TR, vbo), new a_2(0.0f, 0.0f, playerZapatos1ATR, vbo), ClothingSlot.Zapatos,9500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerZapatos2TR, vbo), new a_2(0.0f, 0.0f, playerZapatos2ATR, vbo), ClothingSlot.Zapatos,0,100,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerZapatos3TR, vbo), new a_2(0.0f, 0.0f, playerZapatos3ATR, vbo), ClothingSlot.Zapatos,2750,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerZapatos4TR, vbo), new a_2(0.0f, 0.0f, playerZapatos4ATR, vbo), ClothingSlot.Zapatos,1900,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerZapatos5TR, vbo), new a_2(0.0f, 0.0f, playerZapatos5ATR, vbo), ClothingSlot.Zapatos,4500,0,items.size()));
		
		items.add(new Garment(new j(0.0f, 0.0f, playerGuantes1TR, vbo), new a_2(0.0f, 0.0f, playerGuantes1ATR, vbo), ClothingSlot.Guantes,750,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerGuantes2TR, vbo), new a_2(0.0f, 0.0f, playerGuantes2ATR, vbo), ClothingSlot.Guantes,900,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerGuantes3TR, vbo), new a_2(0.0f, 0.0f, playerGuantes3ATR, vbo), ClothingSlot.Guantes,0,250,items.size()));
		
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas11TR, vbo), new a_2(0.0f, 0.0f, playerCamisas11ATR, vbo), ClothingSlot.Camisa,6000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerCamisas12TR, vbo), new a_2(0.0f, 0.0f, playerCamisas12ATR, vbo), ClothingSlot.Camisa,3500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerSombrero7TR, vbo), new a_2(0.0f, 0.0f, playerSombrero7ATR, vbo), ClothingSlot.Sombrero,4000,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerSombrero8TR, vbo), new a_2(0.0f, 0.0f, playerSombrero8ATR, vbo), ClothingSlot.Sombrero,3500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerSombrero9TR, vbo), new a_2(0.0f, 0.0f, playerSombrero9ATR, vbo), ClothingSlot.Sombrero,2500,0,items.size()));
		items.add(new Garment(new j(0.0f, 0.0f, playerAccesorios7TR, vbo), new a_2(0.0f, 0.0f, playerAccesorios7ATR, vbo), ClothingSlot.AccesorioCara,2500,0,items.size()));
		// The last add gives gafas8 id 53, leaving 54 entries in items.
		items.add(new Garment(new j(0.0f, 0.0f, playerGafas8TR, vbo), new a_2(0.0f, 0.0f, playerGafas8ATR, vbo), ClothingSlot.Gafas,2500,0,items.size()));
		// Reached only after all 54 adds. It runs even when the try block above caught an
		// exception.
		org.andengine.f.e.a_2.e("Testing","Armario creado");	
	}
	
}
