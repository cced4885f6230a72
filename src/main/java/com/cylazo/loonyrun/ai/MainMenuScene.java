package com.cylazo.loonyrun.ai;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.cylazo.loonyrun.ActorSprite;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.Character;
import com.cylazo.loonyrun.CharacterManager;
import com.cylazo.loonyrun.ConfirmDialog;
import com.cylazo.loonyrun.CurrencySave;
import com.cylazo.loonyrun.Garment;
import com.cylazo.loonyrun.PurchaseSave;
import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.RankSave;
import com.cylazo.loonyrun.ScrollPanel;
import com.cylazo.loonyrun.Wardrobe;
import com.cylazo.loonyrun.scene.BaseScene;
import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.resources.GooglePlayManager;
import com.cylazo.loonyrun.resources.SceneManager;
import com.cylazo.loonyrun.resources.SceneType;
import com.cylazo.loonyrun.util.NicknameDialog;
import com.cylazo.loonyrun.util.Phase;
import com.cylazo.loonyrun.util.PhasedTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts both as the menu scene and as the Play Games invitation listener, so onInvitationReceived
 * can update the invite popup that buildLayout created. Most fields stay null until init and the
 * load tasks fill them, which is why several methods check for null before they touch them.
 */
public class MainMenuScene extends BaseScene implements OnInvitationReceivedListener {

	public static final String LOG_TAG = "Testing";
	public static final String VERSION_NAME = "1.5.2";
	public static final int RC_SIGN_IN = 23456;

	// Identificación de Snapshots
	private static final String SNAPSHOT_SLOT_0 = "Snapshot-0";
	/**
	 * Slot 0 holds PurchaseSave, 1 holds currentMissionDay, 2 holds RankSave and 3 holds
	 * CurrencySave, as written by saveSnapshot.
	 */
	private static final String SNAPSHOT_SLOT_1 = "Snapshot-1";

	private static final String SNAPSHOT_SLOT_2 = "Snapshot-2";

	private static final String SNAPSHOT_SLOT_3 = "Snapshot-3";

	/**
	 * coinsText and diamondsText are rewritten by refreshMoney, eloText by updateEloMedal and
	 * inviteText by onInvitationReceived; each was created with a fixed character capacity that
	 * later text must fit.
	 */
	private org.andengine.c.h.b_2 coinsText, diamondsText, missionText,
	eloText, settingsText, helpText, inviteText;
	/**
	 * updateEloMedal assigns a new object to eloMedal each time it gets past its null checks, so
	 * any other reference to the old medal goes stale; completeButton is the one
	 * checkMissionCompleted moves into reach once a mission is done.
	 */
	private org.andengine.c.g.j eloMedal, completeButton;

	/**
	 * achievementPopup and invitePopup are both built at -1000,-1000, and the same call with
	 * 400,240 is later used on invitePopup when an invitation arrives.
	 */
	org.andengine.c.g.j missionBadge, achievementPopup, invitePopup;
	org.andengine.c.h.b_2 finishRaceText;
	org.andengine.c.d.e backgroundRect;

	/**
	 * markResourceLoaded sets one flag per saved slot, with index 0 for purchases, 1 for the
	 * mission, 2 for ELO and 3 for money, and allDataLoaded is true only when all four are set.
	 */
	private boolean purchasesLoaded, missionLoaded,
	eloLoaded, moneyLoaded;

	/**
	 * player is replaced entirely by changeCharacter; its accessory list holds the worn garments
	 * that saveWornClothes serialises into the rpsBet setting.
	 */
	Character player;
	private org.andengine.c.g.a_2 playerSprite;
	/**
	 * Holds the raw ELO value at the time enterGame runs.
	 */
	int lastElo;
	/**
	 * Holds Garment copies, each with a sprite of its own, sorted by EntryComparator, so a
	 * position in this list is not a catalog index; lookups match on getOrder instead.
	 */
	private List clothesSprites;

	/**
	 * init sets scene to this; settingsLayer, shopLayer and dialogLayer are separate objects built
	 * by buildSettingsPanel, buildShopPanel and buildLayout.
	 */
	org.andengine.c.e.f scene, settingsLayer, shopLayer, dialogLayer;
	/**
	 * buyConfirmDialog lives on dialogLayer; leaveDialog stays null until the first back press
	 * builds it.
	 */
	ConfirmDialog buyConfirmDialog, leaveDialog;
	NicknameDialog nicknameDialog;

	/**
	 * Set by initGamesClient, which init calls first; every Play Games call in this class goes
	 * through gamesManager.getClient().
	 */
	GooglePlayManager gamesManager;
	Wardrobe clothesCatalog;
	CharacterManager characterCatalog;
	/**
	 * These three stay null until their load tasks fill them; loadGameData starts a task only for
	 * a field that is still null, and checkMissionCompleted fills money from GameSettings if it is
	 * still missing.
	 */
	PurchaseSave ownedItems;
	CurrencySave money;
	RankSave elo;
	org.andengine.e.a.c gameActivity;
	/**
	 * Set from the last invitation received; checkPendingInvitation overwrites it with the
	 * manager's pending id and then resets it to null.
	 */
	String invitationId;

	/**
	 * currentMissionDay is what saveSnapshot writes to slot 1, as the raw bytes of the string.
	 */
	String serverVersionName = "x", updatePackageName = "com.cylazo.loonyrun",
			savedMissionDay = "", currentMissionDay = "";
	/**
	 * Eight frame durations of 100 ms for frames 0 to 7, passed together with the range to vibrate
	 * in init, changeCharacter and putOnClothing.
	 */
	private static final int[] ANIM_FRAME_RANGE = { 0, 7 };
	private static final long[] ANIM_FRAME_DURATIONS = { 100, 100, 100, 100,
			100, 100, 100, 100 };
	/**
	 * Index i labels both the i-th coin pack and the i-th diamond pack in buildShopPanel; the euro
	 * list uses a decimal comma and the dollar list a decimal point.
	 */
	private static final String[] PRICES_EUR = { "1,49", "2,99", "4,99",
			"9,99" }, PRICES_USD = { "1.99", "3.99", "6.99", "13.99" };
	/**
	 * Counts calls to onResourcesLoaded that arrive before it reaches 4; loadGameData starts its
	 * work only while the count is below 5.
	 */
	int loadedCount = 0;

	/**
	 * Builds the menu in a fixed order: Play Games client, catalogs, the player sprite and its
	 * clothes, then the layout, then the data load. The player must exist before
	 * refreshWornClothes and buildLayout run, and the layout must exist before loadGameData, whose
	 * results update its texts.
	 */
	@Override
	public void init() {

		// Must run first, because the connection check further down calls
		// gamesManager.getClient().
		this.initGamesClient();

		// Both catalogs must be loaded before the character sprite below is built from
		// getCharacters() and before buildLayout walks the garments.
		clothesCatalog = Wardrobe.getInstance(activity);
		characterCatalog = CharacterManager.getInstance(activity);

		int elegido;

		scene = this;

		this.scene.aZ().a(org.andengine.f.a.f.a_2.v);

		// Four children are added before anything else; the rest of the class passes only the
		// indices 0 to 3 to scene.f.
		scene.d(new org.andengine.c.a_2());
		scene.d(new org.andengine.c.a_2());
		scene.d(new org.andengine.c.a_2());
		scene.d(new org.andengine.c.a_2());

		// The first two characters of rpsBet are the character index, written by saveWornClothes
		// as the level followed by a space. For "3  5 7", substring(0, 2) is "3 ", which trims to
		// 3; for "12  5" it gives 12. A string shorter than two characters makes substring throw,
		// and an index of three digits would not fit.
		elegido = Integer.parseInt(GameSettings.getInstance().getRpsBet()
				.substring(0, 2).trim());
		org.andengine.f.e.a_2.c(LOG_TAG, "Creamos el sprite animado del personaje");
		// elegido is used directly as an index into getCharacters(), so it must be a valid index
		// there.
		playerSprite = new org.andengine.c.g.a_2(400f, 200f, ((ActorSprite) characterCatalog.getCharacters().get(elegido)).getSprite().s(), vertexBufferObjectManager); 
		player = new Character("0", "PlayerName", playerSprite, elegido,
				PlayerState.Parado);
		player.setSize(96f, 96f);
		// Starts the looping animation over frames 0 to 7, one duration per frame.
		player.vibrate(ANIM_FRAME_DURATIONS, ANIM_FRAME_RANGE[0],
				ANIM_FRAME_RANGE[1], true);
		// Re-dresses the new player from the garment ids after the first two characters of rpsBet;
		// this needs player to be non-null, so it has to follow the Character construction.
		this.refreshWornClothes();

		scene.f(2).d(playerSprite);

		// Creamos la regilla de botones
		this.buildLayout();

		// Cargamos todos los datos si ya hemos logueado pero no hemos tenido
		// oportunidad de cargarlos (porque nos logueamos antes de crearse
		// mEscena) y aún no los hemos cargado
		if (!allDataLoaded() && gamesManager.getClient().isConnected()) {
			// Reached when the client is already connected at build time; if it is not,
			// onSignInSucceeded starts the same load later, once the scene has children.
			org.andengine.f.e.a_2.e(LOG_TAG,
					"estamos en createScene, logueados y los datos no han sido cargados. A cargar!");

			loadGameData();
		} else {
			if (allDataLoaded()) {
				org.andengine.f.e.a_2.e(
						LOG_TAG,
						"estamos en createScene. No cargamos desde aquí los datos"
								+ " porque ya han sido cargados.");
			}

			if (!gamesManager.getClient().isConnected()) {
				org.andengine.f.e.a_2.e(
						LOG_TAG,
						"estamos en createScene. No cargamos desde aquí los datos"
								+ " porque no estamos logueados aún.");
			}
		}

		org.andengine.f.e.a_2.e(LOG_TAG, "fin del onCreateScene");

		// An empty nick tag means no nickname has been chosen yet, so the nickname dialog opens at
		// once; NickInputCallback receives whatever the player enters.
		if (GameSettings.getInstance().getNickTag().length() < 1) {

			NickInputCallback nickCallback = new NickInputCallback(this);

			nicknameDialog = new NicknameDialog(400, 240, activity.getString(R.string.your_nick), activity.getString(R.string.choose_nick), resourcesManager.silverButtonRegion, resourcesManager.sansFont, 0, 0, vertexBufferObjectManager, activity, nickCallback);
			nicknameDialog.show();
		}

		((Aplicacion)activity.getApplication()).getTracker().setScreenName("Main_Menu");
		((Aplicacion)activity.getApplication()).getTracker().send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * The first back press builds the leave dialog with ExitDialogCallback and the leave_game
	 * message; later presses reuse the same dialog, play messageSound and call a(400, 240) on it.
	 */
	@Override
	public void onBackKeyPressed() {
		if (this.leaveDialog == null) {
			this.leaveDialog = new ConfirmDialog(400, 240, this.scene,
					activity, this.vertexBufferObjectManager);
			this.leaveDialog.setListener(new ExitDialogCallback(this));
			this.leaveDialog.setMessage(activity
					.getString(R.string.leave_game));

			if (!this.leaveDialog.E()) {
				this.scene.f(3).d(this.leaveDialog);
			}
		} else {
			// The sound plays only on the second and later presses, because the first press takes
			// the building branch.
			resourcesManager.messageSound.j();
			this.leaveDialog.a(400, 240);
		}

	}

	@Override
	public void onDispose() {
	}

	/**
	 * onResourcesLoaded passes this value to SceneManager.switchTo to bring the menu up.
	 */
	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}

	/**
	 * Builds everything on the main screen: background, the wardrobe grid with buy buttons, the
	 * character grid, the top bar with money, ELO and menu buttons, the play button, the mission
	 * and invitation popups, and finally the shop and settings layers. Each touchable item is both
	 * registered with the scene and attached to a parent, and the comments at panelRopero note
	 * that both steps are needed.
	 */
	private void buildLayout() {
		org.andengine.c.g.j paredIzquierda, paredDerecha, paredFondo, divisor;

		// Creamos paredes perdidas
		paredIzquierda = new org.andengine.c.g.j(380f, 240f, resourcesManager.mainBackgroundRegion,
				vertexBufferObjectManager);
		this.scene.f(0).d(paredIzquierda);

		paredDerecha = new org.andengine.c.g.j(0f, 240f, resourcesManager.mainBackgroundRegion, vertexBufferObjectManager);
		this.scene.f(0).d(paredDerecha);

		paredFondo = new org.andengine.c.g.j(800f, 240f, resourcesManager.mainBackgroundRegion, vertexBufferObjectManager);
		this.scene.f(0).d(paredFondo);

		// The left divider sits at x 137, the same x at which the wardrobe ScrollPanel is created
		// below.
		divisor = new org.andengine.c.g.j(137f, 219f, resourcesManager.menuLeftBackgroundRegion, vertexBufferObjectManager);
		divisor.p(2f);
		this.scene.f(0).d(divisor);

		EntryRemovedHandler eliminarEntradaManejador = new EntryRemovedHandler(
				this);
		// Each catalog garment is wrapped in a new Garment with its own sprite built from the
		// catalog texture, so the grid sprites are separate from the catalog entries and from the
		// copies the player wears.
		this.clothesSprites = new ArrayList(clothesCatalog.getItems().size());
		for (Garment g : (CopyOnWriteArrayList<Garment>) clothesCatalog.getItems()) {
			org.andengine.c.g.a_2 sprite = new org.andengine.c.g.a_2(0f,
					0f, g.getTexture().s().q(), vertexBufferObjectManager);
			this.clothesSprites.add(new Garment(g, sprite));
		}
		// After sorting, the list order no longer matches catalog indices, which is why
		// refreshOwnedClothes searches this list by getOrder.
		Collections.sort(this.clothesSprites, new EntryComparator(this));

		// Creamos el panel con scroll y lo añadimos a la escena
		ScrollPanel panelRopero = new ScrollPanel(137, 211, 252, 398,
				eliminarEntradaManejador, vertexBufferObjectManager);

		int cuenta = 0;

		for (Garment prenda : (List<Garment>) this.clothesSprites) {
			// Recogemos el sprite de la prenda
			org.andengine.c.g.j sp = prenda.getBody();

			// Le damos tamaño
			sp.g(90f, 90f);

			// Lo colocamos en la rejilla del panel
			int px, py;

			// Lays the sorted garments out in two columns 120 apart: entry 0 goes to (76, 330), 1
			// to (196, 330), 2 to (76, 210) and 3 to (196, 210), each row 120 lower than the one
			// before.
			px = 76 + ((cuenta % 2) * 120);
			py = 330 - ((cuenta / 2) * 120);
			cuenta++;

			sp.a((float) px, py);

			// Si ya tiene padre lo soltamos antes de añadirlo
			if (sp.E()) {
				sp.ap();
			}

			// Añadimos el sprite a la escena y al panel
			this.scene.f(1).d(sp);
			panelRopero.addChild(sp);

			// Representamos la rejilla con botones para comprar
			final int orden = prenda.getOrder();
			org.andengine.c.g.j boton = new BuyItemButton(this,
					sp.J(), sp.K() - sp.O() / 2 - 10f,
					resourcesManager.priceBackgroundRegion, vertexBufferObjectManager, orden);
			// Registered with the scene as well as attached, in the same way as the other
			// touchable buttons in this method.
			this.scene.a(boton);
			this.scene.f(1).d(boton);
			panelRopero.addChild(boton);
			int costo = prenda.getCoinPrice();
			org.andengine.c.g.j moneda = new org.andengine.c.g.j(
					boton.L() - 12f, boton.O() / 2, resourcesManager.coinMenuRegion, vertexBufferObjectManager);

			// A positive getGemPrice() means the item is priced in diamonds, and then the diamond
			// icon replaces the coin icon. buyClothing applies the same rule, so the label matches
			// what is charged.
			if (prenda.getGemPrice() > 0) {
				costo = prenda.getGemPrice();
				moneda = new org.andengine.c.g.j(boton.L() - 12f, boton.O() / 2, resourcesManager.diamondRegion,
						vertexBufferObjectManager);
			}

			// The price label is built with a capacity of 25 characters, while the character grid
			// below uses 6 for its price labels.
			org.andengine.c.h.b_2 costoTexto = new org.andengine.c.h.b_2(
					boton.L() / 2 - 6, boton.O() / 2, resourcesManager.sansFont, ""
					+ costo, 25, new org.andengine.c.h.c(
							org.andengine.f.a.a.a_2.CENTER), vertexBufferObjectManager);

			// The smaller of the two ratios is passed on, so the tighter of the limits 22 and 70
			// decides the label's value; for example, ratios of 0.9 and 1.4 pass 0.9.
			float factor_x = 22f / costoTexto.O(), factor_y = 70f
					/ costoTexto.L();

			if (factor_x < factor_y) {
				costoTexto.p(factor_x);
			} else {
				costoTexto.p(factor_y);
			}

			moneda.e(costoTexto.J() + costoTexto.N() / 2 + moneda.L()
					/ 2 + 1f);

			boton.d(moneda);
			boton.d(costoTexto);

			// The sorted copy now refers to its buy button through setSprite.
			prenda.setSprite(boton);
		}

		// Only the second axis is enabled, so the wardrobe scrolls along one direction only.
		panelRopero.setScrollAxes(false, true);
		panelRopero.setClampToBounds(true);
		panelRopero.setInsets(3f, 0f);
		panelRopero.setMargins(3f, 0f);
		panelRopero.setThumbsVisible(false, false);
		this.scene.a(panelRopero); // this is also needed
		this.scene.f(0).d(panelRopero); // this is also needed

		// Divisor del lado derecho
		org.andengine.c.g.j divisor2 = new org.andengine.c.g.j(663f, 219f,
				resourcesManager.menuRightBackgroundRegion, this.vertexBufferObjectManager);
		divisor2.p(2f);
		this.scene.f(0).d(divisor2);

		// Panel de personajes
		// Listener de Move y Drop del panel de personajes
		CharacterTouchListener manejadorEliminarPrendas = new CharacterTouchListener(this);

		// Creamos el panel de personajes y lo añadimos a la escena
		ScrollPanel panelPersonajes = new ScrollPanel(663, 261, 252,
				298, manejadorEliminarPrendas, vertexBufferObjectManager);
		int cuenta2 = 0;

		for (ActorSprite personaje : (CopyOnWriteArrayList<ActorSprite>) this.characterCatalog
				.getCharacters()) {

			// Recogemos el sprite de este personaje
			org.andengine.c.g.a_2 sp = personaje.getSprite();

			// ...Y le asignamos el tamaño
			sp.g(90f, 90f);

			// Colocamos el sprite en su sitio y lo metemos en el panel de los
			// personajes
			int px, py;

			// Same two-column layout as the wardrobe: entry 0 at (602, 325), 1 at (722, 325), 2 at
			// (602, 205), each row 120 lower.
			px = 602 + ((cuenta2 % 2) * 120);
			py = 325 - ((cuenta2 / 2) * 120);
			cuenta2++;

			sp.a((float) px, py);

			// Si ya tiene padre lo soltamos antes de añadirlo
			if (sp.E()) {
				sp.ap();
			}

			// Lo añadimos a la escena y al panel de personajes
			this.scene.f(1).d(sp);
			panelPersonajes.addChild(sp);

			// Representamos la rejilla con botones para comprar
			final int orden = personaje.getZIndex();
			org.andengine.c.g.j boton = new BuyCharacterButton(this,
					sp.J(), sp.K() - sp.O() / 2 - 10f,
					resourcesManager.priceBackgroundRegion, vertexBufferObjectManager, orden);
			this.scene.a(boton);
			this.scene.f(1).d(boton);
			panelPersonajes.addChild(boton);
			// getX() is the coin price, and a positive getY() switches the label to the diamond
			// price, the same rule buyCharacter applies when charging.
			int costo = personaje.getX();
			org.andengine.c.g.j moneda = new org.andengine.c.g.j(
					boton.L() - 12f, boton.O() / 2, resourcesManager.coinMenuRegion, vertexBufferObjectManager);

			if (personaje.getY() > 0) {
				costo = personaje.getY();
				moneda = new org.andengine.c.g.j(boton.L() - 12f, boton.O() / 2, resourcesManager.diamondRegion,
						vertexBufferObjectManager);
			}

			org.andengine.c.h.b_2 costoTexto = new org.andengine.c.h.b_2(
					boton.L() / 2 - 6, boton.O() / 2, resourcesManager.sansFont, ""
					+ costo, 6, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
					vertexBufferObjectManager);

			float factor_x = 22f / costoTexto.O(), factor_y = 70f
					/ costoTexto.L();

			if (factor_x < factor_y) {
				costoTexto.p(factor_x);
			} else {
				costoTexto.p(factor_y);
			}

			moneda.e(costoTexto.J() + costoTexto.N() / 2 + moneda.L()
					/ 2 + 1f);

			boton.d(moneda);
			boton.d(costoTexto);

			// The character keeps a reference to its buy button through setBody.
			personaje.setBody(boton);

			if (personaje.isLaunched()) {
				personaje.setLaunched(true);
			}
		}

		// Both axes are off, so this panel does not scroll; every character must fit in the grid
		// as laid out.
		panelPersonajes.setScrollAxes(false, false);
		panelPersonajes.setClampToBounds(true);
		panelPersonajes.setThumbsVisible(false, false);

		// Añadimos el panel a la escena
		scene.a(panelPersonajes); // this is also needed
		scene.f(0).d(panelPersonajes); // this is also needed

		// Añadir el botón para jugar contra amigos
		org.andengine.c.g.j invitarAmigos = new InviteFriendsButton(
				this, 663, 50, resourcesManager.topButtonRegion, this.vertexBufferObjectManager);

		this.scene.a(invitarAmigos);
		this.scene.f(2).d(invitarAmigos);

		// Le añadimos una etiqueta con text
		org.andengine.c.h.b_2 textoBoton = new org.andengine.c.h.b_2(80f,
				29f, resourcesManager.sansFont, activity.getString(R.string.play_with_friends),
				activity.getString(R.string.play_with_friends).length(),
				new org.andengine.c.h.c(org.andengine.c.h.a_2.WORDS,
						240, org.andengine.f.a.a.a_2.CENTER), vertexBufferObjectManager);
		// The label's value is 158 divided by L(), so a longer translation gets a proportionally
		// smaller value.
		textoBoton.p(158f / textoBoton.L());
		invitarAmigos.d(textoBoton);

		/* Añadimos la barra superior de menú */
		// Creamos el segundo fondo
		org.andengine.c.d.e rectMenu = new org.andengine.c.d.e(400f, 459f, 800f,
				42f, this.vertexBufferObjectManager);
		rectMenu.a(new org.andengine.f.a.f.a_2(0.66f, 0.95f, 0.74f));
		org.andengine.c.d.e rectInfo = new org.andengine.c.d.e(400f, 438f, 800f, 1f,
				this.vertexBufferObjectManager);
		rectInfo.a(new org.andengine.f.a.f.a_2(0.41f, 0.58f, 0.45f));

		scene.f(0).d(rectMenu);
		scene.f(0).d(rectInfo);

		// The coin and diamond buttons are custom buttons registered for touch; botonElo at x 333
		// is a plain sprite that is never registered.
		BuyCoinsButton botonMonedas = new BuyCoinsButton(this, 66f, 459f,
				resourcesManager.greenRectRegion, this.vertexBufferObjectManager);
		scene.a(botonMonedas);
		BuyDiamondsButton botonDiamantes = new BuyDiamondsButton(this, 200f,
				459f, resourcesManager.greenRectRegion, this.vertexBufferObjectManager);
		scene.a(botonDiamantes);
		org.andengine.c.g.j botonElo = new org.andengine.c.g.j(333f, 459f,
				resourcesManager.greenRectRegion, this.vertexBufferObjectManager);
		scene.f(0).d(botonMonedas);
		scene.f(0).d(botonDiamantes);
		scene.f(0).d(botonElo);

		// Seven characters are reserved, so the coin count text must stay within seven digits.
		coinsText = new org.andengine.c.h.b_2(46f, 459f, resourcesManager.bnMachineFont, "...",
				7, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.RIGHT),
				this.vertexBufferObjectManager);
		coinsText.p(0.8f);
		scene.f(1).d(coinsText);
		// If money is still null at this point, refreshMoney only logs and leaves the "..."
		// placeholder text.
		this.refreshMoney();

		diamondsText = new org.andengine.c.h.b_2(180f, 459f, resourcesManager.bnMachineFont, "...",
				7, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.RIGHT),
				this.vertexBufferObjectManager);
		diamondsText.p(0.8f);
		scene.f(1).d(diamondsText);

		// Le añadimos un texto con el ELO
		eloText = new org.andengine.c.h.b_2(323f, 459f, resourcesManager.bnMachineFont, "...",
				7, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
				this.vertexBufferObjectManager);
		eloText.p(0.8f);
		scene.f(1).d(eloText);

		// On a first build eloMedal has not been assigned yet, so this call only logs and returns;
		// the medal itself is created further down.
		this.updateEloMedal(0, false);

		// Le añadimos un texto con la misión
		missionText = new org.andengine.c.h.b_2(456f, 459f, resourcesManager.sansFont,
				activity.getString(R.string.mision), activity
				.getString(R.string.mision).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		missionText.a(new org.andengine.f.a.f.a_2(0f, 0.47f, 0.31f));
		// The label's value is 28 divided by O(); if L() then exceeds 66, n receives 66 divided by
		// L(), for example 0.75 when L() is 88.
		missionText.p(28f / missionText.O());

		if (missionText.L() > 66f) {
			missionText.n(66f / missionText.L());
		}

		scene.f(1).d(missionText);

		// Le añadimos un texto con los ajustes
		settingsText = new org.andengine.c.h.b_2(600f, 459f, resourcesManager.sansFont,
				activity.getString(R.string.settings), activity
				.getString(R.string.settings).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		settingsText.a(new org.andengine.f.a.f.a_2(0f, 0.47f, 0.31f));
		settingsText.p(28f / settingsText.O());

		if (settingsText.L() > 66f) {
			settingsText.n(66f / settingsText.L());
		}

		scene.f(1).d(settingsText);

		// Le añadimos un texto con la ayuda
		helpText = new org.andengine.c.h.b_2(723f, 459f, resourcesManager.sansFont,
				activity.getString(R.string.help_1), activity
				.getString(R.string.help_1).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		helpText.a(new org.andengine.f.a.f.a_2(0f, 0.47f, 0.31f));
		helpText.p(28f / helpText.O());

		if (helpText.L() > 66f) {
			helpText.n(66f / helpText.L());
		}

		scene.f(1).d(helpText);

		// Le añadimos los botones de menú
		org.andengine.c.g.j rectMision = new MissionButton(this, 466f, 459f,
				resourcesManager.menuButtonBackgroundRegion, this.vertexBufferObjectManager);
		scene.a(rectMision);
		scene.f(0).d(rectMision);

		// Le añadimos los botones de menú
		org.andengine.c.g.j rectConf = new MenuButton(this, 600f, 459f,
				resourcesManager.menuButtonBackgroundRegion, this.vertexBufferObjectManager);
		scene.a(rectConf);
		scene.f(0).d(rectConf);

		// Le añadimos los botones de menú
		org.andengine.c.g.j rectAyuda = new HelpButton(this, 733f, 459f, resourcesManager.menuButtonBackgroundRegion,
				this.vertexBufferObjectManager);
		scene.a(rectAyuda);
		scene.f(0).d(rectAyuda);

		// Le añadimos los iconos
		org.andengine.c.g.j mision = new org.andengine.c.g.j(111f, 459f, resourcesManager.plusButtonRegion,
				this.vertexBufferObjectManager);
		scene.f(0).d(mision);
		org.andengine.c.g.j nivel = new org.andengine.c.g.j(245f, 459f, resourcesManager.plusButtonRegion,
				this.vertexBufferObjectManager);
		scene.f(0).d(nivel);
		org.andengine.c.g.j iconMoneda = new org.andengine.c.g.j(86f, 459f,
				resourcesManager.coinMenuRegion, this.vertexBufferObjectManager);
		org.andengine.c.g.j iconDiamante = new org.andengine.c.g.j(220f, 459f,
				resourcesManager.diamondRegion, this.vertexBufferObjectManager);
		org.andengine.c.g.j iconEngranaje = new org.andengine.c.g.j(506f, 459f,
				resourcesManager.missionIconRegion, this.vertexBufferObjectManager);
		org.andengine.c.g.j iconInterrogante = new org.andengine.c.g.j(773f,
				459f, resourcesManager.helpIconRegion, this.vertexBufferObjectManager);
		scene.f(0).d(iconMoneda);
		scene.f(0).d(iconDiamante);
		scene.f(0).d(iconEngranaje);
		scene.f(0).d(iconInterrogante);

		// The exclamation badge sits at 521,444 next to the mission button and starts with
		// e(false); checkMissionCompleted calls e(true) on it when a mission is done.
		missionBadge = new org.andengine.c.g.j(521f, 444f, resourcesManager.exclamationRegion, this.vertexBufferObjectManager);
		missionBadge.e(false);
		scene.f(0).d(missionBadge);

		eloMedal = new org.andengine.c.g.j(363f, 459f, resourcesManager.cardboardMedalRegion, this.vertexBufferObjectManager);
		scene.f(0).d(eloMedal);
		this.updateEloMedal(0, false);

		// Le añadimos el botón de jugar
		// Creamos el botón gráfico
		org.andengine.c.g.j playButton = new PlayButton(this, 400f,
				50f, resourcesManager.playSmallButtonRegion, this.vertexBufferObjectManager);
		playButton.p(2f);
		scene.a(playButton);
		scene.f(0).d(playButton);

		// Le añadimos también una etiqueta de texto
		org.andengine.c.h.b_2 textoJugar = new org.andengine.c.h.b_2(
				playButton.L() / 2, playButton.O() / 2, resourcesManager.irregularFont,
				activity.getString(R.string.play), activity.getString(
						R.string.play).length(), new org.andengine.c.h.c(
								org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		textoJugar.p(64f / textoJugar.L());
		textoJugar.a(new org.andengine.f.a.f.a_2(0.39f, 0.92f, 0.13f));
		playButton.d(textoJugar);

		// Le añadimos la ventana de misión superada
		achievementPopup = new org.andengine.c.g.j(400f, 240f, resourcesManager.missionBackgroundRegion,
				this.vertexBufferObjectManager);
		achievementPopup.f(true);
		achievementPopup.g(300f, 188f);

		org.andengine.c.g.j boton_cerrar = new CloseSubmenuButton(this,
				270f, 158f, resourcesManager.closeButtonRegion, this.vertexBufferObjectManager);
		boton_cerrar.f(true);
		this.scene.a(boton_cerrar);
		achievementPopup.d(boton_cerrar);

		finishRaceText = new org.andengine.c.h.b_2(150f, 90f, resourcesManager.bnMachineFont,
				activity.getString(R.string.finish_one_race),
				activity.getString(R.string.finish_one_race).length(),
				new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		finishRaceText.f(true);
		finishRaceText.p(250f / finishRaceText.L());
		achievementPopup.d(finishRaceText);

		// The coin icon sits 136 units to the right of the finish-race text, at the same height.
		org.andengine.c.g.j missionIcon = new org.andengine.c.g.j(
				finishRaceText.J() + 136f, finishRaceText.K(),
				resourcesManager.coinMenuRegion, this.vertexBufferObjectManager);
		missionIcon.f(true);
		achievementPopup.d(missionIcon);

		org.andengine.c.h.b_2 misionDiaria = new org.andengine.c.h.b_2(
				150f, 170f, resourcesManager.bnMachineFont,
				activity.getString(R.string.daily_mission),
				activity.getString(R.string.daily_mission).length(),
				new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		misionDiaria.f(true);
		misionDiaria.p(170f / misionDiaria.L());
		achievementPopup.d(misionDiaria);

		// The complete button starts at -1000,-1000; checkMissionCompleted moves it to 150,30 once
		// the mission is done.
		completeButton = new MissionCompleteButton(this, 150f, 20f,
				resourcesManager.menuButtonBackgroundRegion, this.vertexBufferObjectManager);
		completeButton.f(true);
		completeButton.a(-1000f, -1000f);
		this.scene.a(completeButton);
		achievementPopup.d(completeButton);

		org.andengine.c.h.b_2 completarText = new org.andengine.c.h.b_2(
				62f, 17f, resourcesManager.sansFont, activity.getString(R.string.complete),
				activity.getString(R.string.complete).length(),
				new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		completarText.f(true);
		completarText.p(115f / completarText.L());
		completeButton.d(completarText);

		achievementPopup.a(-1000f, -1000f);
		scene.f(3).d(achievementPopup);

		// Le añadimos la ventana de invitación recibida
		invitePopup = new org.andengine.c.g.j(400f, 240f, resourcesManager.missionBackgroundRegion,
				this.vertexBufferObjectManager);
		invitePopup.f(true);
		invitePopup.g(300f, 188f);

		org.andengine.c.g.j boton_declinar = new DeclineInviteButton(this,
				270f, 158f, resourcesManager.closeButtonRegion, this.vertexBufferObjectManager);
		boton_declinar.f(true);
		this.scene.a(boton_declinar);
		invitePopup.d(boton_declinar);

		// The starting text is replaced by onInvitationReceived, which cuts messages to 100
		// characters to match the capacity of 100 given here.
		inviteText = new org.andengine.c.h.b_2(150f, 100f, resourcesManager.sansFont,
				"Has recibido una invitacion de abcde"
				+ " fghijk lmn"
				+ "ñopq rstuvwxyz 0123456789", 100, new org.andengine.c.h.c(
						org.andengine.c.h.a_2.WORDS, 350f,
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		inviteText.f(true);
		// As with the price labels, the smaller of 120 divided by O() and 250 divided by L() is
		// passed on, so the tighter limit wins.
		float factor_x = 120f / inviteText.O(), factor_y = 250f
				/ inviteText.L();

		if (factor_x < factor_y) {
			inviteText.p(factor_x);
		} else {
			inviteText.p(factor_y);
		}

		invitePopup.d(inviteText);

		org.andengine.c.h.b_2 inviteReceived = new org.andengine.c.h.b_2(
				150f, 170f, resourcesManager.bnMachineFont,
				activity.getString(R.string.inv_received),
				activity.getString(R.string.inv_received).length(),
				new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		inviteReceived.f(true);
		inviteReceived.p(180f / inviteReceived.L());
		invitePopup.d(inviteReceived);

		org.andengine.c.g.j boton_aceptar = new AcceptInviteButton(this,
				150f, 30f, resourcesManager.menuButtonBackgroundRegion, this.vertexBufferObjectManager);
		boton_aceptar.f(true);
		this.scene.a(boton_aceptar);
		invitePopup.d(boton_aceptar);

		org.andengine.c.h.b_2 acceptTxt = new org.andengine.c.h.b_2(62f,
				17f, resourcesManager.sansFont, activity.getString(R.string.accept),
				activity.getString(R.string.accept).length(),
				new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		acceptTxt.f(true);
		acceptTxt.p(90f / acceptTxt.L());
		boton_aceptar.d(acceptTxt);

		invitePopup.a(-1000f, -1000f);

		scene.f(3).d(invitePopup);

		// Preparamos el panel de confirmación para salir del menú
		this.dialogLayer = new org.andengine.c.e.f();
		dialogLayer.b(false);
		buyConfirmDialog = new ConfirmDialog(400f, 240f, dialogLayer,
				activity, this.vertexBufferObjectManager);
		dialogLayer.d(buyConfirmDialog);

		// Tienda
		this.buildShopPanel();

		// settings menu
		this.buildSettingsPanel();
	}

	/**
	 * Builds the purchase shop as one background holding eight buy buttons: four coin packs of
	 * 2500, 5750, 11000 and 25000 on the upper row and four diamond packs of 100, 230, 440 and
	 * 1000 on the lower row. Each option gets an amount label, a coin or diamond icon and a price
	 * taken from the PRICES arrays by position, and options 2 to 4 of each row also get a bonus
	 * frame of 15, 30 or 50. All eight buttons share one PurchaseCallback and are registered with
	 * shopLayer.
	 */
	private void buildShopPanel() {
		this.shopLayer = new org.andengine.c.e.f();
		this.shopLayer.b(false);

		String moneda;

		// Only the currency code "USD" selects dollar prices; every other currency falls back to
		// euros. Currency.getInstance(Locale) throws IllegalArgumentException when the default
		// locale has no supported country.
		if (Currency.getInstance(Locale.getDefault()).getCurrencyCode()
				.equals("USD")) {
			moneda = "$";
		} else {
			moneda = "€";
		}

		org.andengine.c.g.j tienda = new org.andengine.c.g.j(400f, 240f, resourcesManager.buyMenuBackgroundRegion,
				this.vertexBufferObjectManager);
		tienda.f(true);
		tienda.g(716f, 430f);

		org.andengine.c.g.j boton_cerrar = new CloseShopButton(this,
				669f, 383f, resourcesManager.closeBuyMenuRegion, this.vertexBufferObjectManager);
		boton_cerrar.f(true);
		this.shopLayer.a(boton_cerrar);
		tienda.d(boton_cerrar);

		org.andengine.c.h.b_2 adTxt = new org.andengine.c.h.b_2(358f,
				330f, resourcesManager.sansFont, activity.getString(R.string.purchase_adfree),
				activity.getString(R.string.purchase_adfree).length(),
				new org.andengine.c.h.c(org.andengine.c.h.a_2.WORDS,
						750f, org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		adTxt.p(0.8f);
		adTxt.f(true);
		adTxt.a(org.andengine.f.a.f.a_2.t);
		tienda.d(adTxt);

		org.andengine.c.h.b_2 textoMonedas = new org.andengine.c.h.b_2(
				358f, 393f, resourcesManager.bnMachineFont,
				activity.getString(R.string.buy_coins_diam),
				activity.getString(R.string.buy_coins_diam).length(),
				new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		textoMonedas.f(true);
		tienda.d(textoMonedas);

		// One callback instance is shared by all eight option buttons.
		PurchaseCallback compraCallback = new PurchaseCallback(this);

		org.andengine.c.g.j opcion = new BuyCoinsOption1Button(this,
				114f, 215f, resourcesManager.buyButtonSilverRegion, this.vertexBufferObjectManager, compraCallback);
		opcion.f(true);
		this.shopLayer.a(opcion);
		tienda.d(opcion);

		// También añadimos una etiqueta
		org.andengine.c.h.b_2 cantidadMonedas = new org.andengine.c.h.b_2(
				68f, 70f, resourcesManager.sansFont, "2500", 4, new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		cantidadMonedas.f(true);
		cantidadMonedas.a(0.98f, 0.94f, 0.54f);
		opcion.d(cantidadMonedas);

		org.andengine.c.g.j textoDinero = new org.andengine.c.g.j(
				cantidadMonedas.J() + cantidadMonedas.L() / 2f + 10f,
				cantidadMonedas.K(), resourcesManager.coinMenuRegion, this.vertexBufferObjectManager);
		textoDinero.f(true);
		opcion.d(textoDinero);

		// Y por último le añadimos también el precio
		org.andengine.c.h.b_2 precioTexto = new org.andengine.c.h.b_2(
				73f, 35f, resourcesManager.sansFont, moneda.equals("$") ? PRICES_USD[0] + " $"
						: PRICES_EUR[0] + " €", 8, new org.andengine.c.h.c(
								org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		precioTexto.f(true);
		precioTexto.a(0.98f, 0.94f, 0.54f);
		precioTexto.p(0.8f);
		opcion.d(precioTexto);

		opcion = new BuyCoinsOption2Button(this, 277f, 215f, resourcesManager.buyButtonSilverRegion,
				this.vertexBufferObjectManager, compraCallback);
		opcion.f(true);
		this.shopLayer.a(opcion);
		tienda.d(opcion);

		// Dibujamos también un marco dentro de la opción
		org.andengine.c.g.j cajaMonedas = new org.andengine.c.g.j(117f, 107f,
				resourcesManager.bonus15Region, this.vertexBufferObjectManager);
		cajaMonedas.f(true);
		opcion.d(cajaMonedas);

		// También añadimos una etiqueta
		cantidadMonedas = new org.andengine.c.h.b_2(68f, 70f, resourcesManager.sansFont, "5750",
				4, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
				this.vertexBufferObjectManager);
		cantidadMonedas.f(true);
		cantidadMonedas.a(0.98f, 0.94f, 0.54f);
		opcion.d(cantidadMonedas);

		textoDinero = new org.andengine.c.g.j(cantidadMonedas.J()
				+ cantidadMonedas.L() / 2f + 10f, cantidadMonedas.K(),
				resourcesManager.coinMenuRegion, this.vertexBufferObjectManager);
		textoDinero.f(true);
		opcion.d(textoDinero);

		// Y por último le añadimos también el precio
		precioTexto = new org.andengine.c.h.b_2(73f, 35f, resourcesManager.sansFont,
				moneda.equals("$") ? PRICES_USD[1] + " $" : PRICES_EUR[1]
						+ " €", 8, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
						this.vertexBufferObjectManager);
		precioTexto.f(true);
		precioTexto.a(0.98f, 0.94f, 0.54f);
		precioTexto.p(0.8f);
		opcion.d(precioTexto);

		opcion = new BuyCoinsOption3Button(this, 440f, 215f, resourcesManager.buyButtonSilverRegion,
				this.vertexBufferObjectManager, compraCallback);
		opcion.f(true);
		this.shopLayer.a(opcion);
		tienda.d(opcion);

		// Dibujamos también un marco dentro de la opción
		org.andengine.c.g.j cajaMonedas2 = new org.andengine.c.g.j(117f, 107f,
				resourcesManager.bonus30Region, this.vertexBufferObjectManager);
		cajaMonedas2.f(true);
		opcion.d(cajaMonedas2);

		// También añadimos una etiqueta
		org.andengine.c.h.b_2 cantidadMonedas2 = new org.andengine.c.h.b_2(
				68f, 70f, resourcesManager.sansFont, "11000", 5, new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		cantidadMonedas2.f(true);
		cantidadMonedas2.a(0.98f, 0.94f, 0.54f);
		opcion.d(cantidadMonedas2);

		org.andengine.c.g.j textoDinero2 = new org.andengine.c.g.j(
				cantidadMonedas2.J() + cantidadMonedas2.L() / 2f + 10f,
				cantidadMonedas2.K(), resourcesManager.coinMenuRegion, this.vertexBufferObjectManager);
		textoDinero2.f(true);
		opcion.d(textoDinero2);

		// Y por último le añadimos también el precio
		org.andengine.c.h.b_2 precioTexto2 = new org.andengine.c.h.b_2(
				73f, 35f, resourcesManager.sansFont, moneda.equals("$") ? PRICES_USD[2] + " $"
						: PRICES_EUR[2] + " €", 8, new org.andengine.c.h.c(
								org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		precioTexto2.f(true);
		precioTexto2.a(0.98f, 0.94f, 0.54f);
		precioTexto2.p(0.8f);
		opcion.d(precioTexto2);

		opcion = new BuyCoinsOption4Button(this, 603f, 215f, resourcesManager.buyButtonGoldRegion,
				this.vertexBufferObjectManager, compraCallback);
		opcion.f(true);
		this.shopLayer.a(opcion);
		tienda.d(opcion);

		// Dibujamos también un marco dentro de la opción
		org.andengine.c.g.j cajaMonedas3 = new org.andengine.c.g.j(117f, 107f,
				resourcesManager.bonus50Region, this.vertexBufferObjectManager);
		cajaMonedas3.f(true);
		opcion.d(cajaMonedas3);

		// También añadimos una etiqueta
		org.andengine.c.h.b_2 cantidadMonedas3 = new org.andengine.c.h.b_2(
				68f, 70f, resourcesManager.sansFont, "25000", 5, new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		cantidadMonedas3.f(true);
		cantidadMonedas3.a(0.98f, 0.94f, 0.54f);
		opcion.d(cantidadMonedas3);

		org.andengine.c.g.j textoDinero3 = new org.andengine.c.g.j(
				cantidadMonedas3.J() + cantidadMonedas3.L() / 2f + 10f,
				cantidadMonedas3.K(), resourcesManager.coinMenuRegion, this.vertexBufferObjectManager);
		textoDinero3.f(true);
		opcion.d(textoDinero3);

		// Y por último le añadimos también el precio
		org.andengine.c.h.b_2 precioTexto3 = new org.andengine.c.h.b_2(
				73f, 35f, resourcesManager.sansFont, moneda.equals("$") ? PRICES_USD[3] + " $"
						: PRICES_EUR[3] + " €", 8, new org.andengine.c.h.c(
								org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		precioTexto3.f(true);
		precioTexto3.a(0.98f, 0.94f, 0.54f);
		precioTexto3.p(0.8f);
		opcion.d(precioTexto3);

		// The diamond row reuses the coin row's four prices in the same order, so 100 diamonds
		// cost the same as 2500 coins.
		opcion = new BuyCoinsConfirmButton(this, 114f, 76f, resourcesManager.buyButtonSilverRegion,
				this.vertexBufferObjectManager, compraCallback);
		opcion.f(true);
		this.shopLayer.a(opcion);
		tienda.d(opcion);

		cantidadMonedas = new org.andengine.c.h.b_2(68f, 70f, resourcesManager.sansFont, "100",
				4, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
				this.vertexBufferObjectManager);
		cantidadMonedas.f(true);
		cantidadMonedas.a(0.98f, 0.94f, 0.54f);
		opcion.d(cantidadMonedas);

		// Diamond icons sit 14 units past the label edge, against 10 for coin icons.
		textoDinero = new org.andengine.c.g.j(cantidadMonedas.J()
				+ cantidadMonedas.L() / 2f + 14f, cantidadMonedas.K(),
				resourcesManager.diamondRegion, this.vertexBufferObjectManager);
		textoDinero.f(true);
		opcion.d(textoDinero);

		// Y por último le añadimos también el precio
		precioTexto = new org.andengine.c.h.b_2(73f, 35f, resourcesManager.sansFont,
				moneda.equals("$") ? PRICES_USD[0] + " $" : PRICES_EUR[0]
						+ " €", 8, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
						this.vertexBufferObjectManager);
		precioTexto.f(true);
		precioTexto.a(0.98f, 0.94f, 0.54f);
		precioTexto.p(0.8f);
		opcion.d(precioTexto);

		opcion = new ModeTwoButton(this, 277f, 76f, resourcesManager.buyButtonSilverRegion, this.vertexBufferObjectManager,
				compraCallback);
		opcion.f(true);
		this.shopLayer.a(opcion);
		tienda.d(opcion);

		// Dibujamos también un marco dentro de la opción
		cajaMonedas2 = new org.andengine.c.g.j(117f, 107f, resourcesManager.bonus15Region, this.vertexBufferObjectManager);
		cajaMonedas2.f(true);
		opcion.d(cajaMonedas2);

		cantidadMonedas2 = new org.andengine.c.h.b_2(68f, 70f, resourcesManager.sansFont, "230",
				4, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
				this.vertexBufferObjectManager);
		cantidadMonedas2.f(true);
		cantidadMonedas2.a(0.98f, 0.94f, 0.54f);
		opcion.d(cantidadMonedas2);

		textoDinero2 = new org.andengine.c.g.j(cantidadMonedas2.J()
				+ cantidadMonedas2.L() / 2f + 14f, cantidadMonedas2.K(),
				resourcesManager.diamondRegion, this.vertexBufferObjectManager);
		textoDinero2.f(true);
		opcion.d(textoDinero2);

		// Y por último le añadimos también el precio
		precioTexto2 = new org.andengine.c.h.b_2(73f, 35f, resourcesManager.sansFont,
				moneda.equals("$") ? PRICES_USD[1] + " $" : PRICES_EUR[1]
						+ " €", 8, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
						this.vertexBufferObjectManager);
		precioTexto2.f(true);
		precioTexto2.a(0.98f, 0.94f, 0.54f);
		precioTexto2.p(0.8f);
		opcion.d(precioTexto2);

		opcion = new ModeThreeButton(this, 440f, 76f, resourcesManager.buyButtonSilverRegion, this.vertexBufferObjectManager,
				compraCallback);
		opcion.f(true);
		this.shopLayer.a(opcion);
		tienda.d(opcion);

		// Dibujamos también un marco dentro de la opción
		cajaMonedas3 = new org.andengine.c.g.j(117f, 107f, resourcesManager.bonus30Region, this.vertexBufferObjectManager);
		cajaMonedas3.f(true);
		opcion.d(cajaMonedas3);

		cantidadMonedas3 = new org.andengine.c.h.b_2(68f, 70f, resourcesManager.sansFont, "440",
				4, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
				this.vertexBufferObjectManager);
		cantidadMonedas3.f(true);
		cantidadMonedas3.a(0.98f, 0.94f, 0.54f);
		opcion.d(cantidadMonedas3);

		textoDinero3 = new org.andengine.c.g.j(cantidadMonedas3.J()
				+ cantidadMonedas3.L() / 2f + 14f, cantidadMonedas3.K(),
				resourcesManager.diamondRegion, this.vertexBufferObjectManager);
		textoDinero3.f(true);
		opcion.d(textoDinero3);

		// Y por último le añadimos también el precio
		precioTexto3 = new org.andengine.c.h.b_2(73f, 35f, resourcesManager.sansFont,
				moneda.equals("$") ? PRICES_USD[2] + " $" : PRICES_EUR[2]
						+ " €", 8, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
						this.vertexBufferObjectManager);
		precioTexto3.f(true);
		precioTexto3.a(0.98f, 0.94f, 0.54f);
		precioTexto3.p(0.8f);
		opcion.d(precioTexto3);

		opcion = new ModeFourButton(this, 603f, 76f, resourcesManager.buyButtonGoldRegion, this.vertexBufferObjectManager,
				compraCallback);
		opcion.f(true);
		this.shopLayer.a(opcion);
		tienda.d(opcion);

		// Dibujamos también un marco dentro de la opción
		cajaMonedas = new org.andengine.c.g.j(117f, 107f, resourcesManager.bonus50Region, this.vertexBufferObjectManager);
		cajaMonedas.f(true);
		opcion.d(cajaMonedas);

		cantidadMonedas = new org.andengine.c.h.b_2(68f, 70f, resourcesManager.sansFont, "1000",
				4, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
				this.vertexBufferObjectManager);
		cantidadMonedas.f(true);
		cantidadMonedas.a(0.98f, 0.94f, 0.54f);
		opcion.d(cantidadMonedas);

		textoDinero = new org.andengine.c.g.j(cantidadMonedas.J()
				+ cantidadMonedas.L() / 2f + 14f, cantidadMonedas.K(),
				resourcesManager.diamondRegion, this.vertexBufferObjectManager);
		textoDinero.f(true);
		opcion.d(textoDinero);

		// Y por último le añadimos también el precio
		precioTexto = new org.andengine.c.h.b_2(73f, 35f, resourcesManager.sansFont,
				moneda.equals("$") ? PRICES_USD[3] + " $" : PRICES_EUR[3]
						+ " €", 8, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
						this.vertexBufferObjectManager);
		precioTexto.f(true);
		precioTexto.a(0.98f, 0.94f, 0.54f);
		precioTexto.p(0.8f);
		opcion.d(precioTexto);

		// The finished shop background is attached to shopLayer only after every option has been
		// added to it.
		this.shopLayer.d(tienda);
	}

	/**
	 * Builds the settings layer from a main popup and two hidden sub-panels, one for credits and
	 * one for the analytics opt-out. The popup's buttons open those panels, show achievements,
	 * scores, rating, sharing and a progress reset, and the sound, music and analytics toggles
	 * start in the state stored in GameSettings.
	 */
	private void buildSettingsPanel() {

		// Inicializamos primero la capa de ajustes
		this.settingsLayer = new org.andengine.c.e.f();
		this.settingsLayer.b(false);

		// Two children are added; the popup is attached to index 0, and the credits and analytics
		// panels to index 1.
		this.settingsLayer.d(new org.andengine.c.a_2());
		this.settingsLayer.d(new org.andengine.c.a_2());

		org.andengine.c.g.j popup = new org.andengine.c.g.j(400f, 240f, resourcesManager.missionBackgroundRegion,
				this.vertexBufferObjectManager);
		popup.g(473f, 228f);
		// The popup receives k(-90f), and every control attached to it below receives k(90f).
		popup.k(-90f);
		this.settingsLayer.f(0).d(popup);

		org.andengine.c.h.b_2 texto_ventana = new org.andengine.c.h.b_2(
				440f, 129f, resourcesManager.sansFont, activity.getString(R.string.settings),
				activity.getString(R.string.settings).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);

		// The check uses 110 but the value passed is 100 divided by L(), so a title measuring 125
		// gets 0.8.
		if (texto_ventana.L() > 110f) {
			texto_ventana.p(100f / texto_ventana.L());
		}

		popup.d(texto_ventana);
		texto_ventana.k(90f);

		// Añadimos el alternador de audio/mudo
		org.andengine.c.g.k audio = new SoundToggleButton(this, 392f,
				154f, resourcesManager.musicIconRegion, this.vertexBufferObjectManager);

		if (!GameSettings.getInstance().isMusic()) {
			// Si hay que mostrarlo apagado lo hacemos
			audio.j(1);
		}

		popup.d(audio);
		audio.k(90f);
		this.settingsLayer.a(audio);

		org.andengine.c.g.k audio2 = new MusicToggleButton(this, 392f,
				74f, resourcesManager.soundIconRegion, this.vertexBufferObjectManager);

		if (!GameSettings.getInstance().isSound()) {
			// Si hay que mostrarlo apagado lo hacemos
			audio2.j(1);
		}

		popup.d(audio2);
		audio2.k(90f);
		this.settingsLayer.a(audio2);

		/* Y ahora el segundo panel */
		org.andengine.c.g.j ventana2 = new org.andengine.c.g.j(400f, 240f, resourcesManager.missionBackgroundRegion,
				this.vertexBufferObjectManager);
		ventana2.g(300f, 200f);
		ventana2.f(true);
		this.settingsLayer.f(1).d(ventana2);

		org.andengine.c.h.b_2 tituloCreditos = new org.andengine.c.h.b_2(
				135f, 170f, resourcesManager.sansFont, activity.getString(R.string.credits),
				activity.getString(R.string.credits).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		tituloCreditos.a(new org.andengine.f.a.f.a_2(0f, 0.47f, 0.31f));
		ventana2.d(tituloCreditos);

		// texto del panel de créditos
		org.andengine.c.h.b_2 creditosDesarrollado = new org.andengine.c.h.b_2(
				150f, 125f, resourcesManager.hansenFont, activity.getString(R.string.developed_by),
				activity.getString(R.string.developed_by).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		creditosDesarrollado.a(0.65f, 0.92f, 0.92f);
		ventana2.d(creditosDesarrollado);

		org.andengine.c.h.b_2 creditosAutor = new org.andengine.c.h.b_2(150f,
				90f, resourcesManager.hansenFont, activity.getString(R.string.sergio), activity
				.getString(R.string.sergio).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		creditosAutor.a(0f, 0.65f, 1f);
		creditosAutor.p(1.2f);
		ventana2.d(creditosAutor);

		org.andengine.c.h.b_2 creditosWeb = new org.andengine.c.h.b_2(
				150f, 65f, resourcesManager.hansenFont, activity.getString(R.string.cylazo_com),
				activity.getString(R.string.cylazo_com).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		creditosWeb.a(0f, 0.65f, 1f);
		creditosWeb.p(1f);
		ventana2.d(creditosWeb);

		org.andengine.c.h.b_2 creditosMusica = new org.andengine.c.h.b_2(150f,
				30f, resourcesManager.hansenFont, activity.getString(R.string.music_by),
				activity.getString(R.string.music_by).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		creditosMusica.a(0.65f, 0.92f, 0.92f);
		creditosMusica.p(1f);
		ventana2.d(creditosMusica);

		org.andengine.c.g.j boton_cerrar = new HidePanelButton(this, 270f,
				170f, resourcesManager.closeButtonRegion, this.vertexBufferObjectManager, ventana2);
		boton_cerrar.f(true);
		this.settingsLayer.a(boton_cerrar);
		ventana2.d(boton_cerrar);

		ventana2.e(false);

		// Añadimos el botón para logros
		org.andengine.c.g.j boton_logros = new AchievementsButton(this, 337f,
				114f, resourcesManager.menuButtonBackgroundRegion, this.vertexBufferObjectManager);
		boton_logros.f(true);
		boton_logros.p(1.3f);
		this.settingsLayer.a(boton_logros);
		popup.d(boton_logros);
		boton_logros.k(90f);

		org.andengine.c.h.b_2 logros_text = new org.andengine.c.h.b_2(48f,
				17f, resourcesManager.sansFont, activity.getString(R.string.logros), activity
				.getString(R.string.logros).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);

		// Labels whose L() is at most 75 keep their value; longer ones get 75 divided by L(), for
		// example 0.5 for 150.
		if (logros_text.L() > 75f) {
			logros_text.p(75f / logros_text.L());
		}

		boton_logros.d(logros_text);

		org.andengine.c.g.j iconLogros = new org.andengine.c.g.j(105f, 17f, resourcesManager.achievementsRegion,
				this.vertexBufferObjectManager);
		boton_logros.d(iconLogros);

		// Añadimos el botón de créditos y debajo un texto
		org.andengine.c.g.j boton_creditos = new ShowPanelButton(this, 282f,
				114f, resourcesManager.menuButtonBackgroundRegion, this.vertexBufferObjectManager, ventana2);
		boton_creditos.f(true);
		boton_creditos.p(1.3f);
		this.settingsLayer.a(boton_creditos);
		popup.d(boton_creditos);
		boton_creditos.k(90f);

		org.andengine.c.h.b_2 credits_text = new org.andengine.c.h.b_2(48f,
				17f, resourcesManager.sansFont, activity.getString(R.string.credits), activity
				.getString(R.string.credits).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);

		if (credits_text.L() > 75f) {
			credits_text.p(75f / credits_text.L());
		}

		boton_creditos.d(credits_text);

		org.andengine.c.g.j iconCreditos = new org.andengine.c.g.j(105f, 17f, resourcesManager.creditsRegion,
				this.vertexBufferObjectManager);
		boton_creditos.d(iconCreditos);

		// Añadimos el botón para contancto/puntuar
		org.andengine.c.g.j score_button = new ShowScoresButton(this,
				227f, 114f, resourcesManager.menuButtonBackgroundRegion, this.vertexBufferObjectManager);
		score_button.f(true);
		score_button.p(1.3f);
		this.settingsLayer.a(score_button);
		popup.d(score_button);
		score_button.k(90f);

		org.andengine.c.h.b_2 contact_text = new org.andengine.c.h.b_2(
				48f, 17f, resourcesManager.sansFont, activity.getString(R.string.contact),
				activity.getString(R.string.contact).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);

		if (contact_text.L() > 75f) {
			contact_text.p(75f / contact_text.L());
		}

		score_button.d(contact_text);

		org.andengine.c.g.j iconContacto = new org.andengine.c.g.j(105f, 17f, resourcesManager.mailRegion,
				this.vertexBufferObjectManager);
		score_button.d(iconContacto);

		org.andengine.c.g.j boton_rate = new RateAppButton(this, 172f,
				114f, resourcesManager.menuButtonBackgroundRegion, this.vertexBufferObjectManager);
		boton_rate.f(true);
		boton_rate.p(1.3f);
		this.settingsLayer.a(boton_rate);
		popup.d(boton_rate);
		boton_rate.k(90f);

		org.andengine.c.h.b_2 rate_text = new org.andengine.c.h.b_2(48f,
				17f, resourcesManager.sansFont, activity.getString(R.string.rate_it),
				activity.getString(R.string.rate_it).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);

		if (rate_text.L() > 75f) {
			rate_text.p(75f / rate_text.L());
		}

		boton_rate.d(rate_text);

		org.andengine.c.g.j iconPuntuar = new org.andengine.c.g.j(105f, 17f, resourcesManager.starsRegion,
				this.vertexBufferObjectManager);
		boton_rate.d(iconPuntuar);

		org.andengine.c.g.j share_button = new ShareAppButton(this,
				116f, 114f, resourcesManager.menuButtonBackgroundRegion, this.vertexBufferObjectManager);
		share_button.f(true);
		share_button.p(1.3f);
		this.settingsLayer.a(share_button);
		popup.d(share_button);
		share_button.k(90f);

		org.andengine.c.h.b_2 share_text = new org.andengine.c.h.b_2(48f,
				17f, resourcesManager.sansFont, activity.getString(R.string.share), activity
				.getString(R.string.share).length(), new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);

		if (share_text.L() > 75f) {
			share_text.p(75f / share_text.L());
		}

		share_button.d(share_text);

		org.andengine.c.g.j iconCompartir = new org.andengine.c.g.j(105f, 17f, resourcesManager.shareRegion,
				this.vertexBufferObjectManager);
		share_button.d(iconCompartir);

		/* Y ahora el tercer panel */
		org.andengine.c.g.j ventana3 = new org.andengine.c.g.j(400f, 240f, resourcesManager.missionBackgroundRegion,
				this.vertexBufferObjectManager);
		ventana3.g(300f, 250f);
		ventana3.f(true);
		this.settingsLayer.f(1).d(ventana3);

		// texto del panel de analytics
		org.andengine.c.h.b_2 textoAnalytics = new org.andengine.c.h.b_2(
				175f, 105f, resourcesManager.hansenFont, activity.getString(R.string.analytics_txt),
				activity.getString(R.string.analytics_txt).length(), new org.andengine.c.h.c(
						org.andengine.c.h.a_2.WORDS,
						240f, org.andengine.f.a.a.a_2.CENTER), this.vertexBufferObjectManager);
		// The analytics text is wrapped at 240 by words, and when O() exceeds 200 it receives 200
		// divided by O().
		if (textoAnalytics.O() > 200f) {
			textoAnalytics.p(200f / textoAnalytics.O());
		}
		ventana3.d(textoAnalytics);

		// creamos el alternador de analytics
		org.andengine.c.g.k alternadorAnalytics = new AnalyticsOptOutButton(this,
				30f, 150f, resourcesManager.tickRegion, this.vertexBufferObjectManager);
		alternadorAnalytics.g(50f, 50f);
		alternadorAnalytics.f(true);
		this.settingsLayer.a(alternadorAnalytics);
		ventana3.d(alternadorAnalytics);

		// When analytics is disabled, the opt-out is sent to Google Analytics as soon as the panel
		// is built, not only when the toggle is pressed; the enabled branch leaves the opt-out
		// setting as it is.
		if (GameSettings.getInstance().isAnalytics()) {
			// activado
			alternadorAnalytics.j(0);
		} else {
			// desactivado: excluimos la app de Analytics
			alternadorAnalytics.j(1);
			Aplicacion.getGoogleAnalytics().setAppOptOut(true);
		}

		// Añadimos el botón para cerrar todos los paneles
		org.andengine.c.g.j boton_cerrar2 = new HideAllPanelsButton(this,
				270f, 220f, resourcesManager.closeButtonRegion, this.vertexBufferObjectManager, ventana3);
		boton_cerrar2.f(true);
		this.settingsLayer.a(boton_cerrar2);
		ventana3.d(boton_cerrar2);

		// ocultamos este panel
		ventana3.e(false);

		// Añadimos el botón para analytics
		org.andengine.c.g.j boton_analytics = new ShowPanelAltButton(this,
				60f, 114f, resourcesManager.menuButtonBackgroundRegion, this.vertexBufferObjectManager, ventana3);
		boton_analytics.f(true);
		boton_analytics.p(1.3f);
		this.settingsLayer.a(boton_analytics);
		popup.d(boton_analytics);
		boton_analytics.k(90f);

		org.andengine.c.h.b_2 texto_analytics = new org.andengine.c.h.b_2(
				48f, 17f, resourcesManager.sansFont, activity.getString(R.string.analytics),
				activity.getString(R.string.analytics).length(),
				new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
				this.vertexBufferObjectManager);

		if (texto_analytics.L() > 75f) {
			texto_analytics.p(75f / texto_analytics.L());
		}

		boton_analytics.d(texto_analytics);

		org.andengine.c.g.j iconAnalytics = new org.andengine.c.g.j(105f, 17f, resourcesManager.analyticsRegion,
				this.vertexBufferObjectManager);
		boton_analytics.d(iconAnalytics);

		// Y por último le añadimos al popup el texto
		org.andengine.c.h.b_2 num_version = new org.andengine.c.h.b_2(15f,
				40f, resourcesManager.hansenFont, "v" + VERSION_NAME, VERSION_NAME.length() + 1, new org.andengine.c.h.c(
						org.andengine.f.a.a.a_2.CENTER),
						this.vertexBufferObjectManager);
		popup.d(num_version);
		num_version.k(90f);
		num_version.p(0.8f);

		org.andengine.c.g.j boton = new ResetProgressButton(this,
				443f, 30f, resourcesManager.closeButtonRegion, this.vertexBufferObjectManager);
		boton.f(true);
		this.settingsLayer.a(boton);
		popup.d(boton);
		boton.k(90f);

		// Desactivamos el sonido si así lo indican las preferencias
		if (!GameSettings.getInstance().isSound()) {
			org.andengine.f.e.a_2.e(LOG_TAG, "Sound was NOT enabled");
			resourcesManager.setSoundsEnabled(false);
		}
	}

	/**
	 * ContactDialogTask is posted to the UI thread through runOnUiThread, because Android dialogs
	 * must be created on that thread.
	 */
	public void showContactDialog() {
		activity.runOnUiThread(new ContactDialogTask(this));
	}

	/**
	 * Switches the player to another character only if it is unlocked (isLaunched); a locked
	 * character is ignored. The new Character takes getZIndex as its level, and the clothes saved
	 * in rpsBet are put on again, so the clothes carry over only in the form they were last saved.
	 */
	protected void changeCharacter(ActorSprite personaje) {
		// Si el personaje está desbloqueado, actualizamos el personaje que
		// tenemos
		if (personaje.isLaunched()) {

			// Hay que quitar antes de nada TODA la ropa puesta: tenemos nuevo
			// personaje y su ropa ha de salir
			player.clearAccessories();

			// No mostramos más el sprite antiguo
			playerSprite.e(false);
			playerSprite.h(true);
			playerSprite = null;
			playerSprite = new org.andengine.c.g.a_2(400f, 200f, personaje.getSprite().s().q(), vertexBufferObjectManager);
			playerSprite.e(true);
			playerSprite.h(false);
			player = null;
			// The level passed here is what saveWornClothes later writes to the front of rpsBet,
			// and what refreshSelectedCharacter uses to find the character again.
			player = new Character("0", "PlayerName", this.playerSprite, personaje.getZIndex(), PlayerState.Parado);
			org.andengine.f.e.a_2.e(LOG_TAG, "El nuevo jugador tiene " + player.getAccessories().size() + " prendas puestas nada más crearlo");
			player.setSize(96f, 96f);
			player.vibrate(ANIM_FRAME_DURATIONS, ANIM_FRAME_RANGE[0], ANIM_FRAME_RANGE[1], true);
			// rpsBet still holds the last saved set, so a garment put on but never saved is not
			// carried over.
			this.refreshWornClothes();
			if (!playerSprite.E()) {
				scene.f(2).d(playerSprite);
			}
		}
	}

	/**
	 * Plays the dress sound, then removes the garment if the player already wears it, or puts it
	 * on if not.
	 */
	void toggleClothing(Garment g) {

		// Reproducir
		resourcesManager.dressSound.j();

		// Vemos si la tiene puesta ya
		if (player.hasAccessory(g)) {
			// Está puesta: se la quitamos
			org.andengine.f.e.a_2.e(LOG_TAG, "Ya tiene puesta la prenda de id " + g.getOrder() + ". Se la quitamos.");
			// Only removal saves straight away; putting a garment on is written to rpsBet later,
			// by the next removal or by enterGame.
			player.removeAccessory(g);

			// Guardamos la ropa puesta
			this.saveWornClothes();
		} else {
			// No la tiene puesta: póntela
			this.putOnClothing(g);
		}
	}

	/**
	 * Does nothing when the garment is already worn. Otherwise it adds a copy of the garment with
	 * a fresh sprite, so the worn item never shares a sprite with the catalog or the grid.
	 */
	private void putOnClothing(Garment g) {

		// Si ya la tiene puesta no hay que hacer nada más que salir
		if (player.hasAccessory(g)) {
			org.andengine.f.e.a_2.e(LOG_TAG,
					"Ya tiene puesta la prenda de id " + g.getOrder()
					+ ". No se la vamos a poner de nuevo");
		} else {
			org.andengine.f.e.a_2.e(LOG_TAG, "Poniendo la prenda de id "
					+ g.getOrder());

			org.andengine.c.g.a_2 sp2 = new org.andengine.c.g.a_2(0f, 0f,
					g.getTexture().s().q(), vertexBufferObjectManager);
			sp2.f(true);
			g = new Garment(g, sp2);
			player.addAccessory(g);
			// Size and animation are set again after each addition, with the same values used in
			// init and changeCharacter.
			player.setSize(96f, 96f);
			player.vibrate(ANIM_FRAME_DURATIONS, ANIM_FRAME_RANGE[0],
					ANIM_FRAME_RANGE[1], true);
			org.andengine.f.e.a_2.e(LOG_TAG,
					"Ahora tiene puestas "
							+ player.getAccessories().size()
							+ " prendas");
		}
	}

	/**
	 * Buys the garment at catalog index item when it is not owned and the balance covers the
	 * price. It records the id in ownedItems, marks it owned, saves slot 0, then deducts the price
	 * and saves slot 3. A garment already owned, or a balance that is too low, ends the call
	 * silently with no charge and no message.
	 */
	void buyClothing(int item) {

		// Recuperamos la prenda del catálogo
		org.andengine.f.e.a_2.e(LOG_TAG, "Comprando prenda, id: " + item);
		// item is used directly as a catalog index, so it must be within the list size.
		Garment g = (Garment) clothesCatalog.getItems().get(item);
		boolean esDiamante = false;
		int precio;

		// Comprobamos si ya la tiene desbloqueada
		if (g.isDropped()) {
			org.andengine.f.e.a_2.e(LOG_TAG,
					"Ya la tengo, no la puedo comprar otra vez");
		} else {

			g = (Garment) clothesCatalog.getItems().get(item);
			// A positive gem price makes the purchase a diamond purchase, and the coin price is
			// then ignored even if set; this is the same rule buildLayout uses for the label.
			if (g.getGemPrice() > 0) {
				precio = g.getGemPrice();
				esDiamante = true;
			} else {
				precio = g.getCoinPrice();
			}

			// A ver si tenemos dinero para comprar la prenda
			if ((!esDiamante && money.getCoins() >= precio)
					|| (esDiamante && money.getGems() >= precio)) {
				Map parametros;

				// Notificamos a Analytics la transacción
				parametros = new HashMap();
				parametros.put("Prenda", "" + item);
				parametros.put("Monedas", esDiamante == true ? "0" : ""
						+ precio);
				parametros.put("Diamantes", esDiamante == true ? "" + precio
						: "0");
				((Aplicacion)activity.getApplication()).getTracker().send(new HitBuilders.EventBuilder()
				.setCategory("Comprar").setAction("Comprar_Ropa")
				.setLabel(esDiamante == true ? "Ropa_Precio_Diamantes" : "Ropa_Precio_Monedas")
				.setValue(precio)
				.build());

				// Le damos el logro de compras
				Games.Achievements.unlock(gamesManager.getClient(),
						activity.getString(R.string.achievement_buy_1_object));
				Games.Achievements
				.increment(
						gamesManager.getClient(),
						activity.getString(R.string.achievement_buy_10_objects),
						1);
				Games.Achievements
				.increment(
						gamesManager.getClient(),
						activity.getString(R.string.achievement_buy_50_objects),
						1);

				// Añadimos el objeto comprado
				ownedItems
				.setPurchasedOutfit(ownedItems.getPurchasedOutfit()
						+ " " + item);

				// Actualizamos el armario
				this.refreshOwnedClothes();

				// Guardamos los nuevos items
				this.saveSnapshot(SNAPSHOT_SLOT_0);

				// Y actualizamos los contadores de monedas/diamantes
				if (!esDiamante) {
					money.setCoins(money.getCoins() - precio);
				} else {
					money.setGems(money.getGems() - precio);
				}

				this.refreshMoney();

				this.saveSnapshot(SNAPSHOT_SLOT_3);
			}
		}
	}

	/**
	 * Works like buyClothing but for characters: getY() is the diamond price when positive,
	 * otherwise getX() is the coin price; the id goes into the characters list of ownedItems and
	 * refreshOwnedCharacters unlocks it.
	 */
	void buyCharacter(int nivel) {
		org.andengine.f.e.a_2.e(LOG_TAG, "Comprando personaje, id: " + nivel);
		ActorSprite aa = (ActorSprite) characterCatalog.getCharacters().get(nivel);
		boolean esDiamante = false;
		int precio;

		if (aa.isLaunched()) {
			org.andengine.f.e.a_2.e(LOG_TAG,
					"Ya lo tengo, no lo puedo comprar otra vez");

		} else {

			aa = (ActorSprite) characterCatalog.getCharacters().get(nivel);

			if (aa.getY() > 0) {
				precio = aa.getY();
				esDiamante = true;
			} else {
				precio = aa.getX();
			}

			// A ver si tenemos dinero para comprar el personaje
			if ((!esDiamante && money.getCoins() >= precio)
					|| (esDiamante && money.getGems() >= precio)) {

				// Guardamos esta información en Analytics
				Map parametros;
				parametros = new HashMap();
				parametros.put("Personaje", "" + nivel);
				parametros.put("Monedas", esDiamante == true ? "0" : ""
						+ precio);
				parametros.put("Diamantes", esDiamante == true ? "" + precio
						: "0");

				((Aplicacion)activity.getApplication()).getTracker().send(new HitBuilders.EventBuilder()
				.setCategory("Comprar").setAction("Comprar_Personaje")
				.setLabel("PersonajeID")
				.setValue(nivel)
				.build());

				Games.Achievements
				.unlock(gamesManager.getClient(),
						activity.getString(R.string.achievement_unlock_another_character));

				// Añadimos el objeto comprado
				ownedItems
				.setPurchasedCharacters(ownedItems
						.getPurchasedCharacters() + " " + nivel);

				// Actualizamos los personajes
				this.refreshOwnedCharacters();

				// Guardamos los nuevos items
				this.saveSnapshot(SNAPSHOT_SLOT_0);

				// Y actualizamos los contadores de monedas/diamantes
				if (!esDiamante) {
					money.setCoins(money.getCoins() - precio);
				} else {
					money.setGems(money.getGems() - precio);
				}

				this.refreshMoney();

				this.saveSnapshot(SNAPSHOT_SLOT_3);
			}
		}
	}

	/**
	 * Writes both balances to the top bar; it checks coinsText and money only, and logs which one
	 * was null when it cannot proceed.
	 */
	final void refreshMoney() {
		if (coinsText == null) {
			org.andengine.f.e.a_2.e(LOG_TAG, "mMonedasTexto es null");
		} else if (money == null) {
			org.andengine.f.e.a_2.e(LOG_TAG, "mDinero es null");
		} else {
			org.andengine.f.e.a_2.e(LOG_TAG, "Actualizar Dinero: Monedas = "
					+ money.getCoins());
			coinsText.a(money.getCoins() + "");
			diamondsText.a(money.getGems() + "");
		}
	}

	/**
	 * Prepares to leave the menu for a game. The rank is stored in GameSettings and its ELO is
	 * copied to lastElo before the switch, so checkMissionCompleted can tell on return whether the
	 * game changed it. Worn clothes and the player are saved before switchToLoading so the next
	 * scene finds them.
	 */
	final void enterGame() {
		// Guardamos los cambios en el RankSave
		GameSettings.getInstance().setRankSave(elo);
		// Y recordamos el ELO actual para detectar cambios al volver
		lastElo = elo.getElo();

		// Guardamos la ropa puesta
		this.saveWornClothes();

		// Guardamos el jugador actual
		GameSettings.getInstance().setPlayerProfile(this.player);

		// seleccionamos escena de juego
		SceneManager.getInstance().switchToLoading(this.engine);

		// tracking
		((Aplicacion)activity.getApplication()).getTracker().setScreenName("Game_Scene");
		((Aplicacion)activity.getApplication()).getTracker().send(new HitBuilders.AppViewBuilder().build());

	}

	/**
	 * Stores puntos as the new ELO, shows it in eloText and swaps the medal for the band it falls
	 * in; with guardar set it also saves slot 2. If eloText, eloMedal or elo is null it only logs,
	 * which is the case for the first call in buildLayout.
	 */
	void updateEloMedal(int puntos, boolean guardar) {
		if (this.eloText == null) {
			org.andengine.f.e.a_2.e(LOG_TAG, "mELOtext es null");
		} else if (this.eloMedal == null) {
			org.andengine.f.e.a_2.e(LOG_TAG, "mMedalla es null");
		} else if (this.elo == null) {
			org.andengine.f.e.a_2.e(LOG_TAG, "mELO es null");
		} else {
			// The argument replaces the stored ELO outright; it is not added to it.
			this.elo.setElo(puntos);
			this.eloText.a(this.elo.getElo() + "");

			// Medal thresholds, highest first: 2400, 2300, 2200, 2100, 1850, 1650, 1400, 1150,
			// 950, 700, 450 and 250, then medal 0 below 250. An ELO of 1000 gets medal 4.
			// The previous medal is detached first, so the new one replaces it instead of stacking.
			this.eloMedal.ap();
			if (this.elo.getElo() >= 2400) {
				// The new medal is built at the J() and K() of the one it replaces, so the
				// position carries over from medal to medal.
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.diamondMedal1Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 2300) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.diamondMedal2Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 2200) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.diamondMedal3Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 2100) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.goldMedal1Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 1850) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.goldMedal2Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 1650) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.goldMedal3Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 1400) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.silverMedal1Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 1150) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.silverMedal2Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 950) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.silverMedal3Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 700) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.bronzeMedal1Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 450) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.bronzeMedal2Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else if (this.elo.getElo() >= 250) {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.bronzeMedal3Region, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			} else {
				this.eloMedal = new org.andengine.c.g.j(eloMedal.J(),
						eloMedal.K(), resourcesManager.cardboardMedalRegion, this.vertexBufferObjectManager);

				if (!eloMedal.E()) {
					this.scene.f(0).d(this.eloMedal);
				}
			}

			// Only callers that pass true write slot 2; buildLayout passes false and
			// checkMissionCompleted passes true.
			if (guardar) {
				this.saveSnapshot(SNAPSHOT_SLOT_2);
			}
		}
	}

	/**
	 * Marks every garment listed in ownedItems as owned, both in the catalog and in the sorted
	 * grid copy. It logs and does nothing when ownedItems is null, and it reloads the catalog if
	 * that reference is missing.
	 */
	final void refreshOwnedClothes() {
		org.andengine.f.e.a_2.e(LOG_TAG, "actualizarArmario start");

		if (clothesCatalog == null) {
			clothesCatalog = Wardrobe.getInstance(activity);
		}

		// Recorremos las prendas compradas
		if (ownedItems != null) {

			// Tokens are split on spaces, so " 4 7" yields 4 and 7; an empty string yields
			// nothing.
			StringTokenizer tokens = new StringTokenizer(
					ownedItems.getPurchasedOutfit(), " ");
			while (tokens.hasMoreTokens()) {

				// Recogemos aquí el ID de la prenda comprada
				int control = Integer.parseInt(tokens.nextToken());
				org.andengine.f.e.a_2.e(LOG_TAG,
						"Tengo comprada la prenda "
								+ control);

				// Marcamos la prenda como comprada
				((Garment) clothesCatalog.getItems().get(control)).setDropped(true);

				if (this.clothesSprites != null) {
					// This has to be a search by getOrder, because the grid list was sorted and
					// its positions no longer match catalog indices.
					for (Garment prenda : (List<Garment>) clothesSprites) {
						if (prenda.getOrder() == control) {

							prenda.setDropped(true);
							break;
						}
					}
				}
			}

			org.andengine.f.e.a_2.e(LOG_TAG, "actualizarArmario end");
		} else {
			org.andengine.f.e.a_2.e(LOG_TAG, "mObjetosComprados es null");
		}
	}

	/**
	 * Same pass as refreshOwnedClothes, for the characters string: each listed id unlocks the
	 * character at that index in the catalog through setLaunched(true).
	 */
	final void refreshOwnedCharacters() {
		org.andengine.f.e.a_2.e(LOG_TAG, "actualizarPersonajes start");

		if (characterCatalog == null) {
			characterCatalog = CharacterManager.getInstance(activity);
		}

		// Recorremos los personajes comprados
		if (ownedItems != null) {
			StringTokenizer tokens = new StringTokenizer(
					ownedItems.getPurchasedCharacters(), " ");
			while (tokens.hasMoreTokens()) {

				// Recogemos aquí el ID del personaje comprado
				int control = Integer.parseInt(tokens.nextToken());
				org.andengine.f.e.a_2.e(LOG_TAG,
						"Tengo comprado el personaje " + control);

				// Marcamos el personaje como desbloqueado
				((ActorSprite) characterCatalog.getCharacters().get(control)).setLaunched(true);
			}

			org.andengine.f.e.a_2.e(LOG_TAG, "actualizarPersonajes end");
		} else {
			org.andengine.f.e.a_2.e(LOG_TAG, "mObjetosComprados es null (2)");
		}
	}

	/**
	 * Puts on, through putOnClothing, each garment whose id follows the first two characters of
	 * rpsBet; it needs player set and logs otherwise.
	 */
	private void refreshWornClothes() {
		org.andengine.f.e.a_2.e(LOG_TAG, "actualizar Ropa Puesta");

		if (clothesCatalog == null) {
			clothesCatalog = Wardrobe.getInstance(activity);
		}

		// Recorremos las prendas puestas
		if (player != null) {

			org.andengine.f.e.a_2.e(LOG_TAG, "Ropa puesta (y personaje seleccionado): "
							+ GameSettings.getInstance().getRpsBet());
			// substring(2) drops the character index: "3  5 7" becomes "  5 7", which yields 5 and
			// 7; "12" alone leaves an empty string and no garments.
			StringTokenizer tokens = new StringTokenizer(GameSettings
					.getInstance().getRpsBet().substring(2), " ");

			while (tokens.hasMoreTokens()) {
				int i = Integer.parseInt(tokens.nextToken());
				this.putOnClothing((Garment) clothesCatalog.getItems().get(i));
			}

			org.andengine.f.e.a_2.e(LOG_TAG, "actualizar Ropa Puesta END");
		} else {
			org.andengine.f.e.a_2.e(LOG_TAG, "mPlayer es null");
		}
	}

	/**
	 * Creates the SignInCallback for this scene and gets the GooglePlayManager singleton for the
	 * activity; nothing else here may touch gamesManager before this runs.
	 */
	private void initGamesClient() {

		// Creamos el SignInCallback
		SignInCallback signInCallback = new SignInCallback(this);

		// Recogemos la instancia del Client Manager
		this.gameActivity = activity;
		this.gamesManager = GooglePlayManager.getInstance(this.gameActivity, signInCallback);
	}

	/**
	 * Starts two independent PhasedTask runs, one with UpdatePackageFetcher and one with
	 * VersionCheckTask, each holding a single phase.
	 */
	private void checkVersion() {
		org.andengine.f.e.a_2.e(LOG_TAG, "checkVersion start");

		UpdatePackageFetcher obtenerPaquete = new UpdatePackageFetcher(this);
		new PhasedTask().execute(new Phase[] { obtenerPaquete });

		// Llamamos a la clase que se encarga de chequear la version
		VersionCheckTask versionCheckTask = new VersionCheckTask(this);
		new PhasedTask().execute(new Phase[] { versionCheckTask });
	}

	/**
	 * Builds a new layer holding an OK-only ConfirmDialog with the incompatible message and
	 * IncompatibleDialogListener, then passes it to scene.a with the flags false, false and true.
	 */
	protected void showIncompatibleDialog() {

		// Inicializamos primero el popup de confirmación
		org.andengine.c.e.f layer = new org.andengine.c.e.f();

		layer.a(new org.andengine.c.e.a.b_2(0.078431375f, 0.4117647f, 0.8666667f));

		ConfirmDialog incompatibleDialog = new ConfirmDialog(400, 240, layer,
				activity, this.vertexBufferObjectManager);
		layer.d(incompatibleDialog);
		incompatibleDialog.setMessage(activity
				.getString(R.string.incompatible));
		incompatibleDialog.setOkMode(true);
		incompatibleDialog.setListener(new IncompatibleDialogListener(this));

		this.scene.a(layer, false, false, true);
	}

	/**
	 * Values other than 0 to 3 fall through the switch and change nothing.
	 */
	void markResourceLoaded(int recurso) {
		switch (recurso) {
		case 0:
			purchasesLoaded = true;
			break;
		case 1:
			missionLoaded = true;
			break;
		case 2:
			eloLoaded = true;
			break;
		case 3:
			moneyLoaded = true;
			break;
		}
	}

	final boolean allDataLoaded() {
		if (purchasesLoaded && missionLoaded && eloLoaded
				&& moneyLoaded) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Starts loading the saved data, as long as loadedCount is below 5. It runs the version check
	 * and registers the invitation listener, then either resumes the slot migration (when
	 * isMigrated() is true) or launches the load tasks. The mission task always runs, while the
	 * purchases, ELO and money tasks run only for fields that are still null, so a repeated call
	 * does not reload data already present.
	 */
	final void loadGameData() {
		org.andengine.f.e.a_2.e(LOG_TAG, "cargarDatos start");

		if (loadedCount < 5) {
			// Comprobar paquete
			this.checkVersion();
			Games.Invitations.registerInvitationListener(
					gamesManager.getClient(), this);

			// Comprobar migración
			if (GameSettings.getInstance().isMigrated()) {
				// Lanzamos la migración que no se había terminado
				gamesManager.migrateAllSlots();
				// In this branch no load task starts, so the loaded flags stay as they were.
				org.andengine.f.e.a_2.c(LOG_TAG, "Como aún no ha "
						+ "terminado la migración, no cargamos los datos.");
			} else {
				// Estamos al día: cargamos los datos

				// Lanzamos las tareas de carga en segundo plano
				if (ownedItems == null) {
					org.andengine.f.e.a_2.e(LOG_TAG, "Cargando objetos comprados");
					new LoadPurchasesTask(this).execute();
				}

				new LoadMissionTask(this).execute();

				if (elo == null) {

					new LoadEloTask(this).execute();
				}

				if (money == null) {

					new LoadMoneyTask(this).execute();
				}

				org.andengine.f.e.a_2.e(LOG_TAG, "cargarDatos end");
			}
		}
	}

	/**
	 * Resolves a conflict with the local bytes. They are decoded and re-encoded with the platform
	 * default charset, so the bytes stay the same only when they are valid in that charset.
	 */
	protected void resolveWithLocalData(AppStateManager.StateConflictResult result) {
		// Simplemente resolvemos con lo que tenemos local
		byte[] obtainedData = result.getLocalData();
		String eloStr = new String(obtainedData);
		AppStateManager.resolve(gamesManager.getClient(),
				result.getStateKey(), result.getResolvedVersion(),
				eloStr.getBytes());
	}

	/**
	 * Resolves with the local ELO, after parsing the local bytes into a RankSave and serialising
	 * them back.
	 */
	private void resolveWithEloData(AppStateManager.StateConflictResult result) {
		// Simplemente resolvemos con lo que tenemos local
		byte[] obtainedData = result.getLocalData();
		RankSave eloLocal = RankSave.fromBytes(obtainedData);
		AppStateManager.resolve(gamesManager.getClient(),
				result.getStateKey(), result.getResolvedVersion(),
				eloLocal.toBytes());
	}

	/**
	 * Resolves a purchase conflict by taking the union of the server and local lists, for both
	 * clothes and characters, so an item bought on either side is kept. Duplicates are dropped
	 * through a HashSet; for example, server " 1 3" and local " 3 5" give some order of 1, 3 and
	 * 5.
	 */
	private void mergeOwnedClothes(final AppStateManager.StateConflictResult result) {
		// Tenemos aquí los datos del servidor remoto
		byte[] obtainedData = result.getServerData();
		byte[] obtainedLocalData = result.getLocalData();

		// Las pasamos a PurchaseSave
		PurchaseSave comprasServidor = PurchaseSave.fromBytes(obtainedData), comprasLocal = PurchaseSave
				.fromBytes(obtainedLocalData);

		// Unimos el historial de los dos
		ArrayList prenda = new ArrayList<>();

		// Añadimos todas las prendas compradas en el servidor
		StringTokenizer tokens = new StringTokenizer(
				comprasServidor.getPurchasedOutfit(), " ");
		while (tokens.hasMoreTokens()) {
			prenda.add(tokens.nextToken());
		}

		// Recorremos el historial de compras local
		tokens = new StringTokenizer(comprasLocal.getPurchasedOutfit(), " ");
		while (tokens.hasMoreTokens()) {
			prenda.add(tokens.nextToken());
		}

		// Eliminamos los elementos duplicados
		HashSet hs = new HashSet<>();
		hs.addAll(prenda);
		prenda.clear();
		prenda.addAll(hs);

		// Solución al conflicto
		String solucion = "";
		for (String s : (ArrayList<String>) prenda) {
			solucion += " " + s;
		}

		ArrayList personajes = new ArrayList<>();

		// Añadimos todos los personajes comprados en el servidor
		tokens = new StringTokenizer(
				comprasServidor.getPurchasedCharacters(), " ");
		while (tokens.hasMoreTokens()) {
			personajes.add(tokens.nextToken());
		}

		// Recorremos el historial de compras local
		tokens = new StringTokenizer(comprasLocal.getPurchasedCharacters(),
				" ");
		while (tokens.hasMoreTokens()) {
			personajes.add(tokens.nextToken());
		}

		// Eliminamos los elementos duplicados
		hs = new HashSet<>();
		hs.addAll(personajes);
		personajes.clear();
		personajes.addAll(hs);

		// Solución al conflicto
		String solucion2 = "";
		for (String s : (ArrayList<String>) personajes) {
			solucion2 += " " + s;
		}

		org.andengine.f.e.a_2.e(LOG_TAG, "Ropa comprada resolución: " + "\n local = "
				+ comprasLocal.getPurchasedOutfit()
				+ " \n server = "
				+ comprasServidor.getPurchasedOutfit()
				+ " \n solución = " + solucion2);

		// Creamos el nuevo Save con la solución al conflicto
		PurchaseSave solucionadoConflicto = new PurchaseSave();
		solucionadoConflicto.setPurchasedOutfit(solucion);
		solucionadoConflicto.setPurchasedCharacters(solucion2);

		// Bytes devueltos
		AppStateManager.resolve(gamesManager.getClient(),
				result.getStateKey(), result.getResolvedVersion(),
				solucionadoConflicto.toBytes());
	}

	/**
	 * Picks one whole CurrencySave instead of merging fields. If exactly one side is premium, that
	 * side wins. Otherwise local wins only when it has more coins than the server and at least as
	 * many gems.
	 */
	private void mergeMoneyData(AppStateManager.StateConflictResult result) {
		int usarLocal = 1;

		// Tenemos aquí los datos del servidor remoto
		byte[] obtainedData = result.getServerData();
		byte[] obtainedLocalData = result.getLocalData();

		// Las pasamos a CurrencySave
		CurrencySave eloServidor = CurrencySave.fromBytes(obtainedData), eloLocal = CurrencySave
				.fromBytes(obtainedLocalData);

		int monedasLocal = eloLocal.getCoins(), gemasLocal = eloLocal
				.getGems();
		int monedasServidor = eloServidor.getCoins(), gemasServidor = eloServidor
				.getGems();

		// Elegimos qué copia conservar según monedas y gemas
		int preferirLocal = monedasServidor < monedasLocal ? 1 : 0;
		if (gemasLocal < gemasServidor) {
			preferirLocal = 0;
		}

		// Unir PREMIUM: si está activo tiene prioridad
		boolean local = eloLocal.isPremium();

		// The XOR is true only when the premium flags differ; usarLocal then stays 1 if local is
		// the premium copy and becomes 0 if the server is.
		if (eloServidor.isPremium() ^ local) {
			if (!local) {
				usarLocal = 0;
			}
		} else {
			// Tienen el mismo valor
			usarLocal = preferirLocal;
		}

		// Bytes devueltos
		AppStateManager.resolve(gamesManager.getClient(),
				result.getStateKey(), result.getResolvedVersion(),
				usarLocal != 0 ? eloLocal.toBytes() : eloServidor.toBytes());
	}

	/**
	 * Writes the data for the named slot when the client is connected; while it is offline,
	 * nothing is written and no retry is queued here. A slot name that matches none of the four
	 * constants is ignored.
	 */
	void saveSnapshot(String slot) {
		if (gamesManager.getClient().isConnected()) {
			if (slot.equals(SNAPSHOT_SLOT_0)) {
				gamesManager.updateSavedGame(SNAPSHOT_SLOT_0,
						ownedItems.toBytes());
			} else if (slot.equals(SNAPSHOT_SLOT_1)) {
				// Slot 1 is written only when currentMissionDay has more than one character. It
				// stays unsaved while that field is empty or a single character.
				if (currentMissionDay.length() > 1) {
					gamesManager.updateSavedGame(SNAPSHOT_SLOT_1,
							currentMissionDay.getBytes());
				}
			} else if (slot.equals(SNAPSHOT_SLOT_2)) {
				// Requires elo and money to be loaded for slots 2 and 3, and ownedItems for slot
				// 0; a null there would fail on toBytes.
				gamesManager.updateSavedGame(SNAPSHOT_SLOT_2,
						this.elo.toBytes());
			} else if (slot.equals(SNAPSHOT_SLOT_3)) {
				gamesManager.updateSavedGame(SNAPSHOT_SLOT_3,
						this.money.toBytes());
			}
		}
	}

	/**
	 * Serialises the player's level, followed by a space, and then every worn garment that is
	 * owned, each after one more space: level 2 wearing owned 5 and unowned 8 gives "2  5".
	 * Garments only being tried on are therefore never saved, and the result is the format that
	 * init and refreshWornClothes parse.
	 */
	final void saveWornClothes() {
		String mensaje = player.getLevel() + " ";

		// Mirar todas las prendas puestas
		for (Garment g : (CopyOnWriteArrayList<Garment>) player.getAccessories()) {
			if (((Garment) clothesCatalog.getItems().get(g.getOrder()))
					.isDropped()) {
				mensaje += " " + g.getOrder();
			}
		}

		org.andengine.f.e.a_2.e(LOG_TAG,
				"Guardando ropa puesta... Ropa = " + mensaje);

		GameSettings.getInstance().setRpsBet(mensaje);
	}

	/**
	 * Runs on return from a game. It restores the view, shows an interstitial ad, completes the
	 * daily mission when it was active with a retry pending, refreshes the medal if the ELO
	 * changed, and adds the game score to the coins. The score is reset to 0 after it is added, so
	 * a second call does not credit it twice.
	 */
	public void checkMissionCompleted() {

		org.andengine.f.e.a_2.e(LOG_TAG, "checkMisionCumplida");

		// Restauramos la vista
		this.camera.a((org.andengine.c.c_2) null);
		this.camera.b(400f, 240f);
		this.camera.c(1f);
		// The interstitial is requested on every return, before any of the checks below.
		activity.showInterstitialAd();

		if (GameSettings.getInstance().isMissionActive()
				&& GameSettings.getInstance().isRetryPending()) {
			// The mission is turned off first, so the mission branch cannot run again until
			// something sets it active once more.
			GameSettings.getInstance().setMissionActive(false);

			// Establecemos la misión como cumplida hoy
			String day = "" + Calendar.getInstance().get(Calendar.DATE);
			GameSettings.getInstance().setMissionDay(day);

			// Pasar de misión no activa a activa
			missionBadge.e(true);
			completeButton.a(150f, 30f);

		}

		// Comprobamos a ver si ha cambiado de nivel
		if (lastElo != GameSettings.getInstance().getRankSave()
				.getElo()) {
			// lastElo was recorded in enterGame, so a change here means the game altered the
			// ELO. Passing true also saves slot 2.
			this.updateEloMedal(GameSettings.getInstance().getRankSave()
					.getElo(), true);
		}

		// A score of 0 or less adds nothing and saves nothing; a positive score such as 120 adds
		// 120 coins and then saves slot 3.
		if (GameSettings.getInstance().getScore() > 0) {
			if (this.money == null) {
				this.money = GameSettings.getInstance().getPlayerConfig();
			}

			// Incrementamos las monedas del jugador
			this.money.setCoins(this.money.getCoins()+ GameSettings.getInstance().getScore());
			GameSettings.getInstance().setScore(0);

			// Actualizamos el recuento
			this.refreshMoney();
			this.saveSnapshot(SNAPSHOT_SLOT_3);
		}
	}

	/**
	 * Starts loading only when data is missing and the scene already has children; before then
	 * init performs the load itself once the client is connected. When all data is already loaded
	 * it only registers the invitation listener again. It ends by checking for an external
	 * invitation.
	 */
	public void onSignInSucceeded() {
		// Comprobamos si tenemos que cargar los datos: se ha creado la escena,
		// la escena ya está preparada con sus nodos y los datos aún no han
		// sido cargados
		if (!allDataLoaded() && this.scene != null && this.scene.am() > 0) {
			org.andengine.f.e.a_2.e(LOG_TAG,
					"estamos en onSignInSucceed, logueados y los datos no han sido cargados. A cargar!");

			loadGameData();
			this.checkPendingInvitation();
		} else {
			if (allDataLoaded()) {
				// Registramos el listener de invitaciones
				Games.Invitations.registerInvitationListener(
						gamesManager.getClient(), this);

				org.andengine.f.e.a_2.e(
						LOG_TAG,
						"estamos en onSignInSucceed. No cargamos desde aquí los datos"
								+ " porque ya han sido cargados.");
			}

			if (this.scene == null) {
				org.andengine.f.e.a_2.e(
						LOG_TAG,
						"estamos en onSignInSucceed. No cargamos desde aquí los datos"
								+ " porque mScene es null.");
			} else if (this.scene.am() <= 0) {
				org.andengine.f.e.a_2.e(
						LOG_TAG,
						"estamos en onSignInSucceed. No cargamos desde aquí los datos"
								+ " porque mScene no tiene hijos.");
			}
		}

		org.andengine.f.e.a_2.c(LOG_TAG,
				"Comprobamos si venimos de aceptar una invitación externa");
		this.checkPendingInvitation();
	}

	/**
	 * Enters the game with an invitation only when the manager holds an invitation id and this
	 * menu is the current scene. The id is passed to GameSettings as the pending message and
	 * cleared from the manager before enterGame runs.
	 */
	final void checkPendingInvitation() {
		// Comprobar si venimos de aceptar una invitación externa a la app. It is taken once the menu
		// shows: whichever of onResourcesLoaded and SlotsWaitRunnable shows it calls this again.
		if (gamesManager.getInvitationId() != null && SceneManager.getInstance().getCurrentScene() == this) {

			// Enviamos a Analytics evento de aceptación
			((Aplicacion)activity.getApplication()).getTracker().send(new HitBuilders.EventBuilder()
			.setCategory("Acciones").setAction("Invitacion_Aceptar")
			.build());

			invitationId = gamesManager.getInvitationId();
			org.andengine.f.e.a_2.c(LOG_TAG, "Y sí la había: " + invitationId);
			GameSettings.getInstance().setPendingMessage(invitationId);
			gamesManager.clearInvitation();
			invitationId = null;

			// Y pasamos a la escena de juego
			this.enterGame();
		}
	}

	/**
	 * Shows the invite popup with the inviter's name and keeps the invitation id in invitationId.
	 */
	@Override
	public void onInvitationReceived(Invitation invitation) {
		org.andengine.f.e.a_2.e(LOG_TAG, "Invitación recibida de "
				+ invitation.getInviter().getDisplayName());
		invitationId = invitation.getInvitationId();
		String mensaje = activity.getString(R.string.inv_received_from)
				+ " " + invitation.getInviter().getDisplayName();

		// Cuts the message to 100 characters, the capacity given to inviteText in buildLayout; a
		// longer text would not fit it.
		if (mensaje.length() > 100) {
			mensaje = mensaje.substring(0, 100);
		}

		this.inviteText.a(mensaje);

		// Mostramos la ventana
		this.invitePopup.a(400f, 240f);
	}

	@Override
	public void onInvitationRemoved(String removedInvitationId) {

	}

	/**
	 * The scene is shown only when the count has already reached 4; each earlier call only adds 1
	 * to it. When it is shown, Play Games popups are attached to the activity's decor view, and
	 * any pending external invitation is then honoured.
	 */
	public void onResourcesLoaded() {
		// Si ya hemos terminado de cargar todos los Snapshots debemos formar ya
		// la escena
		if (loadedCount >= 4) {

			// Ponemos la escena
			org.andengine.f.e.a_2.e(LOG_TAG,
					"Recursos cargados y los slots ya estaban cargados también, a poner la escena");

			SceneManager.getInstance().switchTo(this.getSceneType());

			Games.setViewForPopups(gamesManager.getClient(), activity
					.getWindow().getDecorView());
			checkPendingInvitation();

		} else {
			org.andengine.f.e.a_2.e(LOG_TAG,
					"Recursos cargados pero los slots no estaban cargados aún");

			// Aumentamos el contador de cargados
			this.loadedCount++;
		}
	}

	/**
	 * Rebuilds the player from the character whose index equals player.getLevel(), which is the
	 * index the current player was created with; changeCharacter still applies only if that
	 * character is unlocked.
	 */
	public void refreshSelectedCharacter() {
		this.changeCharacter((ActorSprite) characterCatalog.getCharacters().get(player.getLevel()));
	}
}
