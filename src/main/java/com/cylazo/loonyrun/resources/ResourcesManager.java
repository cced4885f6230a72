/*
 * Holds, in one shared instance, the texture regions, fonts, sounds and music that other code
 * reads through public fields. initialize stores the activity, camera, engine and vertex buffer
 * manager. It must run before any load method, because each loader dereferences activity or
 * engine. loadSplashScreen, loadMenuResources and loadGameResources each fill their own group of
 * fields. A field stays null until the loader that assigns it has run, and unloadSplashScreen
 * clears the splash group again. setSoundsEnabled then walks the sound fields and catches the
 * NullPointerException raised by any group that was never loaded.
 */
package com.cylazo.loonyrun.resources;

import android.graphics.Color;

import com.cylazo.loonyrun.GameActivity;
import com.cylazo.loonyrun.util.GameCamera;

import org.andengine.a.c.a_2;
import org.andengine.opengl.d.a.a.b_2;
import org.andengine.opengl.d.d.c;
import org.andengine.opengl.d.d.d;

import java.io.IOException;

public class ResourcesManager
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final String logTag = "Testing";
    /**
     * Created once when the class is initialised. getInstance always returns this object and
     * initialize writes its dependency fields, so every caller sees the same loaded resources.
     */
    private static final ResourcesManager instance = new ResourcesManager();

    //------MENU------
    public d silverButtonRegion;
    /**
     * The shop, bonus, medal, mail, credits and share regions in this group are assigned only in
     * loadMenuTextures. All of them come from the single 1024 by 1024 gameMenuTexture atlas.
     */
    public d bonus15Region, bonus30Region, bonus50Region, buyMenuBackgroundRegion, buyButtonSilverRegion, buyButtonGoldRegion, closeBuyMenuRegion;
    public d exclamationRegion, goldMedal1Region,goldMedal2Region,goldMedal3Region,silverMedal1Region,silverMedal2Region,silverMedal3Region;
    public d bronzeMedal1Region,bronzeMedal2Region,bronzeMedal3Region,diamondMedal1Region,diamondMedal2Region,diamondMedal3Region,masterMedalRegion,cardboardMedalRegion;
    public d mailRegion,creditsRegion,shareRegion;
    /**
     * Set by initialize and only exposed here; no loader in this class reads it.
     */
    public org.andengine.opengl.e.g vertexBufferObjectManager;

    //------GAME------DECOR
    public d preGlueRegion,turtleRegion,trapdoorRegion, fasterStartRegion, fasterEndRegion, slowerStartRegion, slowerEndRegion,
            platformA0Region,platformA1Region,platformA2Region,platformB0Region, platformB1Region, platformB2Region,cloudRegion,backgroundRegion,
            spikeBallRegion,blockRegion,jumpButtonRegion,bombButtonRegion,boxButtonRegion,shrinkButtonRegion,swordButtonRegion,starButtonRegion,
            missileButtonRegion,glueButtonRegion,stopButtonRegion,starsRegion,achievementsRegion, analyticsRegion;

    /**
     * The control base and knob textures are created in loadGameTextures from full asset paths. If
     * the base throws IOException, neither the knob texture nor its region is assigned.
     */
    public org.andengine.opengl.d.b.a_2 controlBaseTexture;
    public d controlBaseRegion;
    public org.andengine.opengl.d.b.a_2 controlKnobTexture;
    public d controlKnobRegion;

    /**
     * Every field of type c is assigned from a b_2.a overload with two trailing int arguments,
     * such as 2, 1 for llamaRegion or 4, 4 for explosionRegion. The d fields on the same atlases
     * use the overload without them.
     */
    public c llamaRegion, bombRegion,boxRegion,confettiRegion,fasterRegion;
    public c slowerRegion, springRegion, finishFlagRegion, explosionRegion, coinRegion ;
    /**
     * smokeRegion and starParticleRegion come from the 64 by 64 followParticles atlas;
     * missileRegion, swordRegion and glueRegion come from gameTextures.
     */
    public d smokeRegion, starParticleRegion,missileRegion,swordRegion,glueRegion;
    
    /**
     * Set by initialize and passed to nearly every asset call. A loader run before initialize
     * therefore throws NullPointerException, which loadMenuResources and loadGameResources turn
     * into a process exit.
     */
    public GameActivity activity;

    // Sonidos de la partida
    public a_2 explosion1Sound,explosion2Sound,finishSound,missileSound,springSound,deathSound,coinPickupSound,podiumSound,glueSound,jumpSound,turtleSound,trapdoorSound,turboSound;
    /**
     * Kept as a field, unlike the other atlases, so that unloadSplashScreen can call h() on it
     * later. It is never reset to null.
     */
    private org.andengine.opengl.d.a.a.a_2 splashAtlas;

    public d turboButtonRegion;
    public d arrowUpRegion;
    public d indicatorGreenRegion;
    public d indicatorRedRegion;
    public d playerIndicatorRegion;
    /**
     * splashRegion and coverRegion hold values only between loadSplashScreen and
     * unloadSplashScreen, which sets both back to null.
     */
    public d splashRegion;
    public d coverRegion;
    
    /**
     * These four are created by loadFonts during loadMenuResources; titleFont is created
     * separately by loadSplashScreen.
     */
    public org.andengine.opengl.b.e hansenFont, bnMachineFont, sansFont, irregularFont;
    public org.andengine.opengl.b.m titleFont;

    //---------------------------------------------
    // OTROS
    //---------------------------------------------

    public org.andengine.a.b.a_2 gameMusic;

	/**
	 * roomCompleteSound is loaded with the game sounds. The other four on this line and the two on
	 * the next line come from loadMenuSounds.
	 */
	public a_2 roomCompleteSound,yesSound,noSound,messageSound,buySound;
    public a_2 playSound,dressSound;
    
    /**
     * Loaded by loadGameSounds and set to full or zero volume by the second block of
     * setSoundsEnabled.
     */
    public a_2 bombPlantedSound, bombReleaseSound, boxPickupSound, boxPlacedSound, countdownASound, countdownBSound, shrinkOthersSound, shrunkSound, swordSound, starSound;


    /**
     * Supplies t() to each effect sound call and u() only to the gameMusic call.
     */
    public org.andengine.b.a_2 engine;

    //------MENU------
    public GameCamera camera;
    /**
     * characterRegion comes from its own 256 by 128 atlas with trailing arguments 7, 3. The icon
     * regions on the next line use 2, 1 on the menu atlas.
     */
    public c characterRegion;
    public c soundIconRegion,musicIconRegion,tickRegion;
    public d plusButtonRegion, playSmallButtonRegion, topButtonRegion, greenRectRegion, diamondRegion, coinMenuRegion, helpIconRegion;
    /**
     * grassTileRegion, dirtTileRegion and menuPlatformRegion sit with the menu fields but are
     * assigned by loadGameTextures, so code reading them needs loadGameResources to have run.
     */
    public d missionIconRegion, menuLeftBackgroundRegion, menuRightBackgroundRegion, mainBackgroundRegion, priceBackgroundRegion, grassTileRegion;
    public d dirtTileRegion, menuPlatformRegion;
    public d missionBackgroundRegion,closeButtonRegion,menuButtonBackgroundRegion;
    

    /**
     * Loads the menu group in the order textures, fonts, sounds. Any exception escaping them,
     * including a NullPointerException when initialize has not run, is logged and ends the process
     * with status 1. An IOException from a sound file never gets here, because loadMenuSounds
     * catches it itself.
     */
    public void loadMenuResources()
    {
        try {

            loadMenuTextures();
            loadFonts();
            loadMenuSounds();

        } catch (Exception e) {

            org.andengine.f.e.a_2.e(logTag, e);
            // Exits instead of rethrowing, so the caller never receives an exception to handle.
            System.exit(1);
        }
    }

    /**
     * Follows the same pattern as loadMenuResources for the game group. loadPlaceholder is empty,
     * so the effective order is textures then sounds. A texture exception that escapes its own
     * handlers therefore exits before any game sound is loaded.
     */
    public void loadGameResources()
    {
        try {

            loadGameTextures();
            loadPlaceholder();
            loadGameSounds();

        } catch (Exception e) {

            org.andengine.f.e.a_2.e(logTag, e);
            System.exit(1);
        }
    }

    /**
     * Every call uses engine.t() and the activity. An IOException on one file skips the rest of
     * the list: if message.ogg fails, playSound and dressSound stay null. setSoundsEnabled copes
     * with such nulls by catching NullPointerException.
     */
    private void loadMenuSounds(){
        //-----------SONIDOS---------------

        try{

            // Called before the six loads below, which pass bare file names.
            org.andengine.a.c.b_2.a("sfx/");
            buySound= org.andengine.a.c.b_2.a(engine.t(), activity, "comprar.ogg");
            yesSound= org.andengine.a.c.b_2.a(engine.t(), activity, "si.ogg");
            noSound= org.andengine.a.c.b_2.a(engine.t(), activity, "no.ogg");
            messageSound= org.andengine.a.c.b_2.a(engine.t(), activity, "message.ogg");
            playSound = org.andengine.a.c.b_2.a(engine.t(), activity, "jugar.ogg");
            dressSound= org.andengine.a.c.b_2.a(engine.t(), activity, "ropa.ogg");

        } catch(IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Each font gets its own atlas built with activity.o(), and i() is called on it right after
     * creation. The size is 20 for hansen.ttf and 32 for the others. irregular.ttf gets a 512 by
     * 512 atlas, while the rest use 256 by 256.
     */
    private void loadFonts(){
        //-----------FONTS---------------
        org.andengine.opengl.b.f.a("font/");

        org.andengine.opengl.d.a.a.a_2 hansenFontTexture = new org.andengine.opengl.d.a.a.a_2(activity.o(), 256,
                256, org.andengine.opengl.d.h.b);
        this.hansenFont = org.andengine.opengl.b.f.a(activity.p(), hansenFontTexture
                , activity.getAssets(), "hansen.ttf", 20, true, Color.rgb(255,255,255), 1, Color.rgb(0,0,0));
        this.hansenFont.i();

        org.andengine.opengl.d.a.a.a_2 bnMachineFontTexture = new org.andengine.opengl.d.a.a.a_2(activity.o(), 256,
                256, org.andengine.opengl.d.h.b);
        this.bnMachineFont = org.andengine.opengl.b.f.a(activity.p(), bnMachineFontTexture
                , activity.getAssets(), "bnmachine.ttf", 32, true, Color.rgb(255,255,255), 1, Color.rgb(0,0,0));
        this.bnMachineFont.i();

        org.andengine.opengl.d.a.a.a_2 sansFontTexture = new org.andengine.opengl.d.a.a.a_2(activity.o(), 256,
                256, org.andengine.opengl.d.h.b);
        this.sansFont = org.andengine.opengl.b.f.a(activity.p(), sansFontTexture
                , activity.getAssets(), "sans.ttf", 32, true, Color.rgb(255,255,255), 1, Color.rgb(0,0,0));
        this.sansFont.i();

        org.andengine.opengl.d.a.a.a_2 irregularFontTexture = new org.andengine.opengl.d.a.a.a_2(activity.o(), 512,
                512, org.andengine.opengl.d.h.b);
        // -1 is the int value of Color.WHITE, so the fill matches the Color.rgb(255,255,255) of
        // the fonts above. This call differs from them in passing 2 where they pass 1.
        this.irregularFont = org.andengine.opengl.b.f.a(activity.p(), irregularFontTexture
                , activity.getAssets(), "irregular.ttf", 32, true, -1, 2, Color.BLACK);
        this.irregularFont.i();

    }

    /**
     * Builds two atlases and fills both with regions. Only after that does it call a(...) and then
     * g() on each, inside a single try.
     */
    private void loadMenuTextures(){

        org.andengine.f.e.a_2.e(logTag, "loadMenuGraphics");
        final org.andengine.opengl.d.a.a.c menuPersonajes =
                new org.andengine.opengl.d.a.a.c(activity.o(), 256, 128, org.andengine.opengl.d.h.f);

        b_2.a("gfx/");

        this.characterRegion = b_2.a(menuPersonajes, activity, "personaje1.png", 7, 3);

        //-----------MENU---------------


        final org.andengine.opengl.d.a.a.c gameMenuTexture = new org.andengine.opengl.d.a.a.c(activity.o(),
                1024, 1024, org.andengine.opengl.d.h.f);

        b_2.a("gfx/menu/");

        this.plusButtonRegion = b_2.a(gameMenuTexture, activity, "boton_mas.png");
        this.playSmallButtonRegion = b_2.a(gameMenuTexture, activity, "boton_play_peq.png");
        this.topButtonRegion = b_2.a(gameMenuTexture, activity, "boton_top_verde.png");
        this.diamondRegion = b_2.a(gameMenuTexture, activity, "diamante.png");
        this.coinMenuRegion = b_2.a(gameMenuTexture, activity, "moneda_menu.png");
        this.missionIconRegion = b_2.a(gameMenuTexture, activity, "mision_icon.png");
        this.helpIconRegion = b_2.a(gameMenuTexture, activity, "help_icon.png");
        this.greenRectRegion = b_2.a(gameMenuTexture, activity, "rect_fondo_verde.png");
        this.menuLeftBackgroundRegion = b_2.a(gameMenuTexture, activity, "menu_izq_fondo_peq.png");
        this.menuRightBackgroundRegion = b_2.a(gameMenuTexture, activity, "menu_der_fondo_peq.png");
        this.mainBackgroundRegion = b_2.a(gameMenuTexture, activity, "fondo_main.png");
        this.priceBackgroundRegion = b_2.a(gameMenuTexture, activity, "precio_fondo.png");
        this.menuButtonBackgroundRegion = b_2.a(gameMenuTexture, activity, "fondo_boton_menu_der.png");
        this.silverButtonRegion = b_2.a(gameMenuTexture, activity, "boton_plateado.png");
        this.missionBackgroundRegion = b_2.a(gameMenuTexture, activity, "mision_fondo.png");
        this.closeButtonRegion = b_2.a(gameMenuTexture, activity, "close_button.png");
        this.bonus15Region = b_2.a(gameMenuTexture, activity, "15bonus.png");
        this.bonus30Region = b_2.a(gameMenuTexture, activity, "30bonus.png");
        this.bonus50Region = b_2.a(gameMenuTexture, activity, "50bonus.png");
        this.buyMenuBackgroundRegion = b_2.a(gameMenuTexture, activity, "buy_menu_fondo.png");
        this.buyButtonSilverRegion = b_2.a(gameMenuTexture, activity, "buy_button_silver.png");
        this.buyButtonGoldRegion = b_2.a(gameMenuTexture, activity, "buy_button_gold.png");
        this.closeBuyMenuRegion= b_2.a(gameMenuTexture, activity, "close_buy_menu.png");
        this.exclamationRegion = b_2.a(gameMenuTexture, activity, "exclamation.png");
        this.mailRegion = b_2.a(gameMenuTexture, activity, "mail.png");
        this.creditsRegion = b_2.a(gameMenuTexture, activity, "creditos.png");
        this.shareRegion = b_2.a(gameMenuTexture, activity, "share.png");
        // starsRegion, achievementsRegion and analyticsRegion are declared among the game fields
        // but assigned here, so they are set only after loadMenuResources.
        this.starsRegion = b_2.a(gameMenuTexture, activity, "stars.png");
        // The sound, music and tick icons pass 2, 1 and so are of type c, unlike the d regions
        // around them.
        this.soundIconRegion = b_2.a(gameMenuTexture, activity, "sound.png",2,1);
        this.musicIconRegion = b_2.a(gameMenuTexture, activity, "music.png",2,1);
        this.achievementsRegion = b_2.a(gameMenuTexture, activity, "logros.png");
        this.tickRegion = b_2.a(gameMenuTexture, activity, "tick.png",2,1);
        this.analyticsRegion = b_2.a(gameMenuTexture, activity, "analytics.png");

        this.cardboardMedalRegion = b_2.a(gameMenuTexture, activity, "medallas_carton4.png");

        this.bronzeMedal3Region = b_2.a(gameMenuTexture, activity, "medallas_bronce3.png");
        this.bronzeMedal2Region = b_2.a(gameMenuTexture, activity, "medallas_bronce2.png");
        this.bronzeMedal1Region = b_2.a(gameMenuTexture, activity, "medallas_bronce1.png");

        this.silverMedal3Region = b_2.a(gameMenuTexture, activity, "medallas_plata3.png");
        this.silverMedal2Region = b_2.a(gameMenuTexture, activity, "medallas_plata2.png");
        this.silverMedal1Region = b_2.a(gameMenuTexture, activity, "medallas_plata1.png");

        this.goldMedal3Region  = b_2.a(gameMenuTexture, activity, "medallas_oro3.png");
        this.goldMedal2Region  = b_2.a(gameMenuTexture, activity, "medallas_oro2.png");
        this.goldMedal1Region  = b_2.a(gameMenuTexture, activity, "medallas_oro1.png");

        this.diamondMedal3Region  = b_2.a(gameMenuTexture, activity, "medallas_diamante3.png");
        this.diamondMedal2Region  = b_2.a(gameMenuTexture, activity, "medallas_diamante2.png");
        this.diamondMedal1Region  = b_2.a(gameMenuTexture, activity, "medallas_diamante1.png");

        this.masterMedalRegion = b_2.a(gameMenuTexture, activity, "medallas_master.png");


        // The character atlas is handled first. If its a(...) call throws f, control jumps to the
        // catch before gameMenuTexture gets either call. The failure is only logged, and loading
        // carries on.
        try
        {
            //Texturas del menú personajes
            menuPersonajes.a(new org.andengine.opengl.d.a.b.a.a_2(0, 0, 0));
            menuPersonajes.g();
            //Texturas del menú en general
            gameMenuTexture.a(new org.andengine.opengl.d.a.b.a.a_2(0, 0, 0));
            gameMenuTexture.g();
        }
        catch (org.andengine.opengl.d.a.b.a.f e)
        {
            // Logged and swallowed; the method still reaches its closing log line.
            org.andengine.f.e.a_2.b(e);
        }

        org.andengine.f.e.a_2.e(logTag, "fin del loadMenuGraphics");
    }

    /**
     * Loads gameMusic through engine.u() and the effect sounds through engine.t(), all in one try.
     * As in loadMenuSounds, one failing file skips everything after it, so a failing music file
     * leaves every game effect sound null.
     */
    private void loadGameSounds(){

        try
        {

            org.andengine.a.b.b_2.a("sfx/");

            gameMusic = org.andengine.a.b.b_2.a(engine.u(), activity, "music snow ball fight.ogg");
            // gameMusic receives a(true) and a(0.7f) here, and setSoundsEnabled never touches it.
            gameMusic.a(true);
            gameMusic.a(0.7f);


            org.andengine.a.c.b_2.a("sfx/");
            roomCompleteSound= org.andengine.a.c.b_2.a(engine.t(), activity, "room_completa.ogg");
            bombPlantedSound= org.andengine.a.c.b_2.a(engine.t(), activity, "bomba_plantada.ogg");
            bombReleaseSound= org.andengine.a.c.b_2.a(engine.t(), activity, "bomba_soltar.ogg");
            boxPickupSound= org.andengine.a.c.b_2.a(engine.t(), activity, "caja_coger.ogg");
            boxPlacedSound= org.andengine.a.c.b_2.a(engine.t(), activity, "caja_plantada.ogg");
            countdownASound= org.andengine.a.c.b_2.a(engine.t(), activity, "countdown-a.ogg");
            countdownBSound= org.andengine.a.c.b_2.a(engine.t(), activity, "countdown-b.ogg");
            shrinkOthersSound= org.andengine.a.c.b_2.a(engine.t(), activity, "encogerles.ogg");
            shrunkSound= org.andengine.a.c.b_2.a(engine.t(), activity, "encogido.ogg");
            swordSound=org.andengine.a.c.b_2.a(engine.t(), activity, "espada.ogg");
            // swordSound is the only effect sound given a(true). setSoundsEnabled later calls the
            // float overload on it like on the rest.
            swordSound.a(true);
            starSound= org.andengine.a.c.b_2.a(engine.t(), activity, "estrella.ogg");
            explosion1Sound=org.andengine.a.c.b_2.a(engine.t(), activity, "explosion1.ogg");
            explosion2Sound= org.andengine.a.c.b_2.a(engine.t(), activity, "explosion2.ogg");
            finishSound= org.andengine.a.c.b_2.a(engine.t(), activity, "meta.ogg");
            missileSound= org.andengine.a.c.b_2.a(engine.t(), activity, "misil.ogg");
            springSound= org.andengine.a.c.b_2.a(engine.t(), activity, "muelle.ogg");
            deathSound= org.andengine.a.c.b_2.a(engine.t(), activity, "muerte.ogg");
            coinPickupSound= org.andengine.a.c.b_2.a(engine.t(), activity, "pick_coin.ogg");
            podiumSound= org.andengine.a.c.b_2.a(engine.t(), activity, "podio.ogg");
            glueSound= org.andengine.a.c.b_2.a(engine.t(), activity, "pringue.ogg");
            jumpSound= org.andengine.a.c.b_2.a(engine.t(), activity, "salto.ogg");
            turtleSound= org.andengine.a.c.b_2.a(engine.t(), activity, "tortuga.ogg");
            trapdoorSound= org.andengine.a.c.b_2.a(engine.t(), activity, "trampilla.ogg");
            turboSound= org.andengine.a.c.b_2.a(engine.t(), activity, "turbo.ogg");


        } catch(IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Empty, so the call between textures and sounds in loadGameResources adds nothing.
     */
    private void loadPlaceholder() {

    }


    /**
     * gameTextures (1024 by 1024) holds most game regions, and followParticles (64 by 64) holds
     * the two particle images. Two small atlases hold the grass and dirt tiles, and the control
     * base and knob each get a texture of their own.
     */
    private void loadGameTextures() {

        org.andengine.f.e.a_2.e(logTag, "loadGameGraphics");

        final org.andengine.opengl.d.a.a.c gameTextures =
                new org.andengine.opengl.d.a.a.c(activity.o(), 1024, 1024, org.andengine.opengl.d.h.e);

        b_2.a("gfx/");
        this.llamaRegion = b_2.a(gameTextures, activity, "llama.png", 2, 1);
        this.missileRegion = b_2.a(gameTextures, activity, "misil.png");
        this.bombRegion =  b_2.a(gameTextures, activity, "bomba.png",2,1);
        this.swordRegion =  b_2.a(gameTextures, activity, "espadon.png");
        this.glueRegion =  b_2.a(gameTextures, activity, "pringue.png");
        this.preGlueRegion =  b_2.a(gameTextures, activity, "prepringue.png");
        this.turtleRegion =  b_2.a(gameTextures, activity, "tortuga.png");
        this.boxRegion = b_2.a(gameTextures, activity, "caja.png", 4, 1);
        this.trapdoorRegion =  b_2.a(gameTextures, activity, "trampilla.png");

        this.fasterStartRegion = b_2.a(gameTextures, activity, "faster_00.png");
        this.fasterEndRegion = b_2.a(gameTextures, activity, "faster_02.png");
        this.fasterRegion = b_2.a(gameTextures, activity, "faster_01.png", 3, 1);

        this.slowerRegion = b_2.a(gameTextures, activity, "slower_01.png", 3, 1);
        this.slowerStartRegion = b_2.a(gameTextures, activity, "slower_00.png");
        this.slowerEndRegion = b_2.a(gameTextures, activity, "slower_02.png");

        this.springRegion =  b_2.a(gameTextures, activity, "muelle.png",2,2);

        this.platformA0Region =  b_2.a(gameTextures, activity, "plataforma_t00_0.png");
        this.platformA1Region =  b_2.a(gameTextures, activity, "plataforma_t00_1.png");
        this.platformA2Region =  b_2.a(gameTextures, activity, "plataforma_t00_2.png");

        this.platformB0Region =  b_2.a(gameTextures, activity, "plataforma_t01_0.png");
        this.platformB1Region =  b_2.a(gameTextures, activity, "plataforma_t01_1.png");
        this.platformB2Region =  b_2.a(gameTextures, activity, "plataforma_t01_2.png");

        this.cloudRegion =  b_2.a(gameTextures, activity, "nube_t00.png");

        this.backgroundRegion = b_2.a(gameTextures, activity, "fondo.jpg");

        this.spikeBallRegion = b_2.a(gameTextures, activity, "bolapinchos.png");
        this.blockRegion = b_2.a(gameTextures, activity, "bloque.png");

        this.finishFlagRegion = b_2.a(gameTextures, activity, "bandera_meta.png",3,1);

        this.jumpButtonRegion = b_2.a(gameTextures, activity , "boton_saltar.png");
        this.bombButtonRegion = b_2.a(gameTextures, activity , "boton_bomba.png");
        this.boxButtonRegion = b_2.a(gameTextures, activity , "boton_caja.png");
        this.shrinkButtonRegion = b_2.a(gameTextures, activity , "boton_encoger.png");
        this.swordButtonRegion = b_2.a(gameTextures, activity , "boton_espada.png");
        this.starButtonRegion = b_2.a(gameTextures, activity , "boton_estrella.png");
        this.missileButtonRegion = b_2.a(gameTextures, activity , "boton_misil.png");
        this.glueButtonRegion = b_2.a(gameTextures, activity , "boton_pringue.png");
        this.stopButtonRegion = b_2.a(gameTextures, activity , "boton_stop1st.png");
        this.turboButtonRegion = b_2.a(gameTextures, activity , "boton_turbo.png");
        // The only name here with a folder segment. It is requested before the switch to
        // "gfx/menu/" further down, after which the tile images use bare names.
        this.menuPlatformRegion =  b_2.a(gameTextures, activity, "menu/plataforma.png");

        this.explosionRegion = b_2.a(gameTextures, activity, "explosion.png",4,4);

        this.coinRegion = b_2.a(gameTextures, activity, "coin.png",8,1);

        this.arrowUpRegion = b_2.a(gameTextures, activity, "flecha_up.png");

        this.indicatorGreenRegion= b_2.a(gameTextures, activity, "indicador_posicion_verde.png");
        this.indicatorRedRegion= b_2.a(gameTextures, activity, "indicador_posicion_rojo.png");

        this.playerIndicatorRegion= b_2.a(gameTextures, activity, "player_indicator.png");

        this.confettiRegion =  b_2.a(gameTextures, activity, "confeti.png",2,2);

        // Holds only smokeRegion and starParticleRegion. Its a(...) and g() calls come after those
        // of gameTextures in the try below.
        final org.andengine.opengl.d.a.a.c followParticles =
                new org.andengine.opengl.d.a.a.c(activity.o(), 64, 64, org.andengine.opengl.d.h.a);

        this.smokeRegion =  b_2.a(followParticles, activity, "humo.png");
        this.starParticleRegion =  b_2.a(followParticles, activity, "star_particle.png");

        b_2.a("gfx/menu/");

        // Grass is 32 by 16 and dirt is 32 by 32. Both atlases take 0, 0 as trailing arguments and
        // get g() straight away, with no a(...) step and no exception handling.
        final org.andengine.opengl.d.a.a.a_2 grassTexture = new org.andengine.opengl.d.a.a.a_2(activity.o(),32, 16,org.andengine.opengl.d.h.h);
        this.grassTileRegion = b_2.a(grassTexture, activity, "cesped_tile.png",0, 0);

        final org.andengine.opengl.d.a.a.a_2 dirtTexture = new org.andengine.opengl.d.a.a.a_2(activity.o(),32, 32,org.andengine.opengl.d.h.h);
        this.dirtTileRegion = b_2.a(dirtTexture, activity, "tierra_tile.png",0, 0);

        grassTexture.g();
        dirtTexture.g();

        // If gameTextures.a(...) throws f, followParticles gets neither call. The exception is
        // logged and the method moves on to the controls.
        try
        {

            gameTextures.a(new org.andengine.opengl.d.a.b.a.a_2(0, 0, 0));
            gameTextures.g();
            followParticles.a(new org.andengine.opengl.d.a.b.a.a_2(0, 0, 0));
            followParticles.g();

        }
        catch (org.andengine.opengl.d.a.b.a.f e)
        {
            org.andengine.f.e.a_2.b(e);

        }

        //CONTROLES

        try
        {
            // The path is passed whole together with getAssets(), not as a bare name after a b_2.a
            // string call.
            this.controlBaseTexture = new org.andengine.opengl.d.b.a_2(
                    this.activity.o(), this.activity.getAssets(), "gfx/onscreen_control_base.png", org.andengine.opengl.d.h.b);
            // The region is taken from the texture before g() is called on it; the knob follows
            // the same order.
            this.controlBaseRegion = org.andengine.opengl.d.d.e.a(this.controlBaseTexture);
            this.controlBaseTexture.g();


            this.controlKnobTexture = new org.andengine.opengl.d.b.a_2(
                    this.activity.o(), this.activity.getAssets(), "gfx/onscreen_control_knob.png",  org.andengine.opengl.d.h.b);
            this.controlKnobRegion = org.andengine.opengl.d.d.e.a(this.controlKnobTexture);
            this.controlKnobTexture.g();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }


        org.andengine.f.e.a_2.e(logTag, "loadGameGraphics end");
    }

    /**
     * Must run after initialize. Nothing here catches exceptions, so anything thrown reaches the
     * caller. Both images share one 512 by 512 atlas, with trailing arguments 0, 0 and 0, 134. The
     * title font reuses irregular.ttf at size 50 on its own 256 by 256 atlas.
     */
    public void loadSplashScreen()
    {
        b_2.a("gfx/");
        this.splashAtlas = new org.andengine.opengl.d.a.a.a_2(this.activity.o(), 512, 512,org.andengine.opengl.d.h.b);
        this.splashRegion = b_2.a(this.splashAtlas, activity, "splash.png", 0, 0);
        this.coverRegion = b_2.a(this.splashAtlas, activity, "portada.jpg", 0, 134);
        this.splashAtlas.g();

        org.andengine.opengl.b.f.a("font/");
        org.andengine.opengl.d.a.a.a_2 titleFontTexture = new org.andengine.opengl.d.a.a.a_2(activity.o(), 256,
                256, org.andengine.opengl.d.h.b);
        this.titleFont = org.andengine.opengl.b.f.a(activity.p(), titleFontTexture
                , activity.getAssets(), "irregular.ttf", 50, true, -1, 2, Color.BLACK);
        // unloadSplashScreen does not clear titleFont, so it keeps its value after the splash
        // group is released.
        this.titleFont.i();
    }

    /**
     * Requires loadSplashScreen first: splashAtlas is null until then, and h() would throw
     * NullPointerException. splashAtlas itself is kept, so a second call invokes h() on it again.
     */
    public void unloadSplashScreen()
    {
        this.splashAtlas.h();
        this.splashRegion = null;
        this.coverRegion = null;
    }

    /**
     * Maps true to 1 and false to 0 and passes the value to a(float) on each menu and game effect
     * sound; gameMusic is left alone. The two groups sit in separate try blocks, so a null in one
     * does not stop the other. After only loadMenuResources, for example, the first block sets all
     * six menu sounds. Then bombPlantedSound throws, and the game block is abandoned with a log
     * entry.
     */
    public void setSoundsEnabled(boolean enabled){
        float volume = enabled?1f:0f;
        try {
            this.yesSound.a(volume);
            this.noSound.a(volume);
            this.messageSound.a(volume);
            this.buySound.a(volume);
            this.playSound.a(volume);
            this.dressSound.a(volume);
        } catch (NullPointerException e) {
            // Only the message is logged. Within a block, sounds listed before the null one keep
            // the new volume, and those after it keep their old one.
            org.andengine.f.e.a_2.i(logTag, e.getMessage());
        }
        try {
            this.bombPlantedSound.a(volume);
            this.bombReleaseSound.a(volume);
            this.boxPickupSound.a(volume);
            this.boxPlacedSound.a(volume);
            this.countdownASound.a(volume);
            this.countdownBSound.a(volume);
            this.shrinkOthersSound.a(volume);
            this.shrunkSound.a(volume);
            this.swordSound.a(volume);
            this.starSound.a(volume);
            this.explosion1Sound.a(volume);
            this.explosion2Sound.a(volume);
            this.finishSound.a(volume);
            this.missileSound.a(volume);
            this.springSound.a(volume);
            this.deathSound.a(volume);
            this.coinPickupSound.a(volume);
            this.podiumSound.a(volume);
            this.glueSound.a(volume);
            this.jumpSound.a(volume);
            this.turtleSound.a(volume);
            this.trapdoorSound.a(volume);
            this.turboSound.a(volume);
            this.roomCompleteSound.a(volume);

        } catch (NullPointerException e) {
            org.andengine.f.e.a_2.i(logTag, e.getMessage());
        }



    }


    //---------------------------------------------
    // SETTERS
    //---------------------------------------------

    public static void initialize(GameActivity main, GameCamera cam, org.andengine.b.a_2 engine, org.andengine.opengl.e.g vertexBufferObjectManager)
    {
        // Only stores references and loads nothing. Calling it again overwrites all four fields.
        org.andengine.f.e.a_2.c(logTag, "Preparando ResourcesManager");
        ResourcesManager.getInstance().activity = main;
        ResourcesManager.getInstance().vertexBufferObjectManager = vertexBufferObjectManager;
        ResourcesManager.getInstance().engine = engine;
        ResourcesManager.getInstance().camera = cam;

    }

    //---------------------------------------------
    // GETTERS
    //---------------------------------------------

    public static ResourcesManager getInstance()
    {
        // Returns the instance built at class initialisation even when initialize has not run; in
        // that case its dependency fields are still null.
        return instance;
    }

}
